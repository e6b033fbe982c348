<#import "/views/common.ftl" as c>
<#assign codes = regionCodes?split(",")>
<@c.layout transOrganize.organizeId?has_content?string("编辑组织", "新增组织")>
<form method="post" action="/organize/${transOrganize.organizeId?has_content?string('editOrganize', 'addOrganize')}">
<#if transOrganize.organizeId?has_content><input type="hidden" name="organizeId" value="${transOrganize.organizeId}"></#if>
<p>组织名称 <input name="organizeName" value="${transOrganize.organizeName}"></p>
<p>所辖行政区
<#list allRegions as region>
    <label><input type="checkbox" name="regionCodes" value="${region.regionCode}"<#if codes?seq_contains(region.regionCode)> checked</#if>>${region.regionName}</label>
</#list>
</p>
<button>保存</button>
</form>
</@c.layout>
