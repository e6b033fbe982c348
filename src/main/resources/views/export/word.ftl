<#ftl output_format="XML">
<#-- Word 2003 XML 文档框架：document 包住正文，p 为一个段落（title 为居中加粗的标题） -->
<#macro document>
<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml" xmlns:wx="http://schemas.microsoft.com/office/word/2003/auxHint" xmlns:wsp="http://schemas.microsoft.com/office/word/2003/wordml/sp2">
<w:body>
<#nested>
</w:body>
</w:wordDocument>
</#macro>
<#macro p text title=false>
<w:p><#if title><w:pPr><w:jc w:val="center"/></w:pPr></#if><w:r><w:rPr><w:rFonts w:ascii="宋体" w:h-ansi="宋体" w:fareast="宋体"/><wx:font wx:val="宋体"/><#if title><w:b/><w:sz w:val="36"/><#else><w:sz w:val="28"/></#if></w:rPr><w:t>${text}</w:t></w:r></w:p>
</#macro>
