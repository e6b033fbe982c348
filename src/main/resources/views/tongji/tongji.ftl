<#import "/views/common.ftl" as c>
<@c.layout "统计">
<p><a href="/console/index2">业务看板</a></p>
</@c.layout>
