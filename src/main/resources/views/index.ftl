<#import "/views/common.ftl" as c>
<@c.layout "土地网上交易系统">
<ul>
    <li><a href="/console/menu">功能菜单</a></li>
    <li><a href="/console/index2">业务看板</a></li>
</ul>
</@c.layout>
