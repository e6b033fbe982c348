<#import "/views/common.ftl" as c>
<#-- userType 为 Constants.UserType 的序号：0 管理员，1 工作人员，2 竞买人（没有角色，菜单不经权限判断） -->
<#if userType == 2>
    <#assign menus = [["/console/userInfo/edit", "我的资格信息"], ["/my/request/list?zbType=DEMAND", "转入需求"], ["/my/request/list?zbType=SUPPLY", "转出供给"]]>
<#else>
    <#assign menus = [["/console/index2", "业务看板"], ["/organize/index", "组织管理"], ["/console/userInfo/list", "资格审核"], ["/console/verifyLog/list", "审核日志"], ["/console/tongji/list", "统计"]]>
</#if>
<@c.layout "功能菜单">
<ul>
<#list menus as menu>
    <#if userType == 2 || authorizeUtil.isPermitted(menu[0], menu[1])><li><a href="${menu[0]}">${menu[1]}</a></li></#if>
</#list>
</ul>
</@c.layout>
