<#ftl output_format="XML">
<#import "/views/export/word.ftl" as w>
<@w.document>
<@w.p "“三优三保”指标交易合同" true/>
<@w.p "合同编号：${hth}"/>
<@w.p "甲方（出让方）：${jf}"/>
<@w.p "乙方（受让方）：${yf}"/>
<@w.p "第一条　甲方将指标规模 ${zbgm} 亩转让给乙方，其中建新规模 ${zbgm_jx} 亩，建新占用耕地 ${zbgm_jx_zygd} 亩（水田 ${zbgm_jx_zygd_st} 亩，旱地 ${zbgm_jx_zygd_hd} 亩），规划建设空间 ${zbgm_ghjskj} 亩。"/>
<@w.p "第二条　转让价格为人民币 ${zjwy} 万元，交易价款共计 ${jyjkgj} 元。"/>
<@w.p "第三条　乙方于 ${hkrq_yyyy} 年 ${hkrq_mm} 月 ${hkrq_dd} 日前将价款付至监督方账户。"/>
<@w.p "甲方地址：${jf_dz}　　电话：${jf_dh}"/>
<@w.p "甲方开户银行：${jf_khyh}　　户名：${jf_hm}　　账号：${jf_zh}"/>
<@w.p "乙方地址：${yf_dz}　　电话：${yf_dh}"/>
<@w.p "监督方地址：${jdf_dz}　　电话：${jdf_dh}"/>
<@w.p "监督方开户银行：${jdf_khyh}　　户名：${jdf_hm}　　账号：${jdf_zh}"/>
<@w.p "签订日期：${qdrq_yyyy} 年 ${qdrq_mm} 月 ${qdrq_dd} 日"/>
</@w.document>
