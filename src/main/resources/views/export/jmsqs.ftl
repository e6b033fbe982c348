<#ftl output_format="XML">
<#import "/views/export/word.ftl" as w>
<@w.document>
<@w.p "竞买申请书" true/>
<@w.p "江苏省土地开发整理中心："/>
<@w.p "我方已详细阅读并完全接受增减挂钩节余指标网上流转的公告及须知，申请参加以下指标的竞买："/>
<@w.p "指标基本规模 ${zbgm} 亩，其中节余指标建新规模 ${zbgm_jx} 亩，建新可占用耕地规模 ${zbgm_jx_zygd} 亩（水田 ${zbgm_jx_zygd_st} 亩，旱地 ${zbgm_jx_zygd_hd} 亩），规划建设空间 ${zbgm_ghjskj} 亩。"/>
<@w.p "若竞得，我方保证按期签订《成交确认书》及指标流转合同，按时支付价款。"/>
<@w.p "申请人（盖章）：${sqr}"/>
<@w.p "法定代表人（签字）：${fddbr}"/>
<@w.p "联系人：${lxr}　　联系电话：${dh}"/>
<@w.p "申请日期：${sqrr_yyyy} 年 ${sqrr_mm} 月 ${sqrr_dd} 日"/>
</@w.document>
