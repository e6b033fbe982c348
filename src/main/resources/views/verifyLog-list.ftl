<#import "/views/common.ftl" as c>
<@c.layout "资格审核日志">
<table border="1">
    <tr><th>资格信息</th><th>审核人</th><th>结果</th><th>时间</th></tr>
<#list transVerifyLogList.content as log>
    <tr><td>${log.userInfoId}</td><td>${log.userName}</td><td>${{"1": "提交", "2": "通过", "3": "不通过"}[log.status]}</td><td>${log.createAt}</td></tr>
</#list>
</table>
<@c.pager transVerifyLogList "/console/verifyLog/list?"/>
</@c.layout>
