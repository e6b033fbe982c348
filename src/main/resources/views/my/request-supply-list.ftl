<#include "/views/my/request-demand-list.ftl">
