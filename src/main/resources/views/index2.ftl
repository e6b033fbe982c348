<#import "/views/common.ftl" as c>
<@c.layout "业务看板">
<table border="1">
    <tr><th>地块类型</th><th>全部</th><th>步骤2</th><th>步骤3</th><th>步骤4</th><th>步骤5</th><th>步骤6</th></tr>
    <tr><td>dkType 2</td><td>${countGy}</td><td>${countGy2}</td><td>${countGy3}</td><td>${countGy4}</td><td>${countGy5}</td><td>${countGy6}</td></tr>
    <tr><td>经营性（dkType 1）</td><td>${countJy}</td><td>${countJy2}</td><td>${countJy3}</td><td>${countJy4}</td><td>${countJy5}</td><td>${countJy6}</td></tr>
</table>
</@c.layout>
