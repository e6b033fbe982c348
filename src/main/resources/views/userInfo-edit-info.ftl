<#-- 管理员编辑某条资格信息，表单与用户自己编辑相同 -->
<#include "/views/userInfo-edit.ftl">
