<#import "/views/common.ftl" as c>
<@c.layout "用户资格审核">
<form action="/console/userInfo/list">
    用户 <input name="userAlias" value="${userAlias}">
    类型 <select name="type"><option value="">全部</option><option value="0"<#if type == "0"> selected</#if>>个人</option><option value="1"<#if type == "1"> selected</#if>>法人</option></select>
    状态 <select name="status"><option value="">全部</option><option value="1"<#if status == "1"> selected</#if>>待审核</option><option value="2"<#if status == "2"> selected</#if>>通过</option><option value="3"<#if status == "3"> selected</#if>>不通过</option></select>
    <button>查询</button>
</form>
<table border="1">
    <tr><th>用户</th><th>类型</th><th>状态</th><th>提交时间</th><th>理由</th><th>审核</th></tr>
<#list transUserInfoList.content as info>
    <tr><td>${info.userName}</td><td>${info.type}</td><td>${info.status}</td><td>${info.createAt}</td><td>${info.reason}</td>
        <td><a href="/console/userInfo/editInfo?userInfoId=${info.userInfoId}">编辑</a>
            <a href="/console/verifyLog/list?userInfoId=${info.userInfoId}">审核日志</a>
            <form method="post" action="/console/userInfo/verify.f"><input type="hidden" name="userInfoId" value="${info.userInfoId}">
                <select name="status"><option value="2">通过</option><option value="3">不通过</option></select>
                <input name="reason" placeholder="理由"> <button>审核</button></form></td></tr>
</#list>
</table>
<@c.pager transUserInfoList "/console/userInfo/list?userAlias=${userAlias?url('UTF-8')}&type=${type}&status=${status}&"/>
</@c.layout>
