<#import "/views/common.ftl" as c>
<@c.layout "我的资格信息">
<#if transUserInfo?has_content>
<table border="1">
<#list ["userName", "type", "status", "reason", "userKey", "mobilePhone", "certificateCode", "legalUser", "address", "contactPhone", "bankName", "bankAccountCode", "createAt"] as field>
    <tr><th>${field}</th><td>${transUserInfo[field]}</td></tr>
</#list>
</table>
<#else>
<p>尚未填写资格信息，<a href="/console/userInfo/edit">去填写</a></p>
</#if>
</@c.layout>
