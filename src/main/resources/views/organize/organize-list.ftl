<#import "/views/common.ftl" as c>
<@c.layout "组织管理">
<form action="/organize/index">组织名称 <input name="organizeName" value="${organizeName}"> <button>查询</button> <a href="/organize/add">新增</a></form>
<table border="1">
    <tr><th>组织名称</th><th>操作</th></tr>
<#list transOrganizeList.content as organize>
    <tr><td>${organize.organizeName}</td>
        <td><a href="/organize/edit?organizeId=${organize.organizeId}">编辑</a>
            <a href="/organize/deleteOrganize?organizeId=${organize.organizeId}">删除</a></td></tr>
</#list>
</table>
<@c.pager transOrganizeList "/organize/index?organizeName=${organizeName?url('UTF-8')}&"/>
</@c.layout>
