<#import "/views/common.ftl" as c>
<#assign companyFields = {"certificateCode": "证件号码", "address": "地址", "area": "所在地区", "oragnCode": "组织机构代码",
    "registerAddress": "注册地址", "country": "国别", "registerArea": "注册地区", "currency": "币种", "money": "注册资本",
    "countryTaxCode": "国税登记号", "localTaxCode": "地税登记号", "legalUser": "法定代表人", "telephone": "电话",
    "contactPhone": "联系电话", "mailbox": "邮箱", "postalCode": "邮编", "fax": "传真", "bankAccountCode": "银行账号",
    "bankAccountName": "开户名", "bankName": "开户银行", "bankDate": "开户日期", "bankCode": "银行代码", "website": "网址"}>
<@c.layout "用户资格信息">
<form method="post" action="/console/userInfo/save">
<input type="hidden" name="userInfoId" value="${transUserInfo.userInfoId}">
<p>用户 ${transUserInfo.userName}　状态 ${transUserInfo.status}　${transUserInfo.reason}</p>
<p>类型 <select name="type"><option value="PERSON"<#if transUserInfo.type == "PERSON"> selected</#if>>个人</option><option value="BUSINESS"<#if transUserInfo.type == "BUSINESS"> selected</#if>>法人</option></select></p>
<p>身份证号（个人） <input name="userKey" value="${transUserInfo.userKey}"></p>
<p>手机 <input name="mobilePhone" value="${transUserInfo.mobilePhone}"></p>
<fieldset><legend>法人信息</legend>
<#list companyFields?keys as field>
    <p>${companyFields[field]} <input name="${field}" value="${transUserInfo[field]}"></p>
</#list>
</fieldset>
<p>申请材料：<#list attachmentTypeList?keys as key>${attachmentTypeList[key]}<#sep>、</#list></p>
<button>保存</button>
</form>
<form method="post" action="/console/userInfo/verify.f">
<input type="hidden" name="userInfoId" value="${transUserInfo.userInfoId}">
<input type="hidden" name="status" value="1">
<button>提交审核</button>
</form>
</@c.layout>
