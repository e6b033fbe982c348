<#import "/views/common.ftl" as c>
<@c.layout "地块步骤日志">
<p>地块 ${resourceId}</p>
<table border="1">
    <tr><th>步骤</th><th>时间</th></tr>
<#list logs as log>
    <tr><td>${log.stepVal}</td><td>${log.createTime}</td></tr>
</#list>
</table>
</@c.layout>
