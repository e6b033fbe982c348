<#-- 成交确认书的查看与签章。RECORDID 为报价 offerId，step 为地块步骤；OPTION 请求由 iWebOffice 应答，页面不输出 -->
<#if !RequestParameters.OPTION??>
<#import "/views/common.ftl" as c>
<#assign id = RequestParameters.RECORDID!>
<#function permitted operate>
    <#if RequestParameters.step?has_content>
        <#return authorizeUtil.isOperatePermitted(operate, RequestParameters.step?number)>
    </#if>
    <#return authorizeUtil.isOperatePermitted(operate, RequestParameters.step)>
</#function>
<@c.layout "成交确认书">
<#if permitted("cjqrs_ck")>
<p><a href="/pdfEdit?OPTION=LOADFILE&RECORDID=${id}">查看成交确认书</a></p>
<iframe src="/pdfEdit?OPTION=LOADFILE&RECORDID=${id}" width="800" height="1000"></iframe>
</#if>
<#if permitted("cjqrs_qz")>
<p><a href="/updateSignStatus.f?offerId=${id}&signCount=1">签章</a>
   <a href="/updateSignStatus.f?offerId=${id}&signCount=-1">撤销签章</a></p>
</#if>
</@c.layout>
</#if>
