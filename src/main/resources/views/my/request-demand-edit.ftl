<#import "/views/common.ftl" as c>
<#-- 转入需求（DEMAND）与转出供给（SUPPLY）共用此表单 -->
<#assign areas = {"nydArea": "农用地面积", "gdArea": "耕地面积", "stArea": "水田面积", "sjdArea": "水浇地面积",
    "hdArea": "河塘面积", "fstArea": "非水田面积", "kjzbArea": "空间指标"}>
<@c.layout (zbType == "DEMAND")?string("转入需求", "转出供给")>
<#if _msg?has_content><p>${_msg}</p></#if>
<form method="post" action="/my/request/edit/save">
<#if transRequest.requestId?has_content><input type="hidden" name="requestId" value="${transRequest.requestId}"></#if>
<input type="hidden" name="zbType" value="${zbType}">
<input type="hidden" name="gsStatus" value="${transRequest.gsStatus}">
<p>项目名称 <input name="xmMc" value="${transRequest.xmMc}"></p>
<#list areas?keys as area>
    <p>${areas[area]}（亩） <input name="${area}" value="${transRequest[area]}"></p>
</#list>
<p>备注 <input name="bz" value="${transRequest.bz}"></p>
<button>保存</button> <a href="/my/request/list?zbType=${zbType}">返回列表</a>
</form>
</@c.layout>
