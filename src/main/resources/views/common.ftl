<#-- 页面框架与分页 -->
<#macro layout title>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>${title}</title></head>
<body>
<h1>${title}</h1>
<#nested>
</body>
</html>
</#macro>
<#-- page: Page 对象；url: 不带 page 参数、以 ? 或 & 结尾的地址 -->
<#macro pager page url>
<p>共 ${page.totalElements} 条，第 ${page.number + 1}/${page.totalPages} 页
<#if page.number gt 0><a href="${url}page=${page.number - 1}">上一页</a></#if>
<#if page.number + 1 lt page.totalPages><a href="${url}page=${page.number + 1}">下一页</a></#if>
</p>
</#macro>
