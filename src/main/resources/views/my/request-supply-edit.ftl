<#include "/views/my/request-demand-edit.ftl">
