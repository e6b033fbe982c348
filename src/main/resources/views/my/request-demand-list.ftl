<#import "/views/common.ftl" as c>
<#-- 转入需求（DEMAND）与转出供给（SUPPLY）共用此列表 -->
<@c.layout (zbType == "DEMAND")?string("我的转入需求", "我的转出供给")>
<form action="/my/request/list"><input type="hidden" name="zbType" value="${zbType}">
    项目名称 <input name="xmMc" value="${xmMc}"> <button>查询</button> <a href="/my/request/edit?zbType=${zbType}">新增</a></form>
<table border="1">
    <tr><th>项目名称</th><th>农用地面积</th><th>耕地面积</th><th>状态</th><th>申请日期</th><th>操作</th></tr>
<#list transRequestList.content as request>
    <tr><td>${request.xmMc}</td><td>${request.nydArea}</td><td>${request.gdArea}</td><td>${{"0": "未提交", "1": "已提交"}[request.status?c]!request.status}</td><td>${request.createDate}</td>
        <td><a href="/my/request/edit?zbType=${zbType}&requestId=${request.requestId}">编辑</a>
            <a href="/my/request/submit.f?requestId=${request.requestId}">提交</a>
            <a href="/my/request/delete.f?requestIds=${request.requestId}">删除</a></td></tr>
</#list>
</table>
<@c.pager transRequestList "/my/request/list?zbType=${zbType}&xmMc=${xmMc?url('UTF-8')}&"/>
</@c.layout>
