/*
 * Spring MVC controller that returns Word-compatible .doc downloads rendered from FreeMarker
 * templates under /views/export/. Each endpoint builds a map of template variables from the
 * transaction resource, its winning offer, the users involved and their first contact record. It
 * then passes the template path, the download name and the map to msWordTpl2Response, which writes
 * the rendered text straight into the servlet response. The contract export answers 403 to a
 * client-type user who is neither party. The application export always takes the logged-in user as
 * the applicant.
 */
package cn.syvatec.landsale.client.web.console;

import cn.syvatec.egovplat.core.util.Charsets;
import cn.syvatec.landsale.Constants;
import cn.syvatec.landsale.model.TransResource;
import cn.syvatec.landsale.model.TransResourceOffer;
import cn.syvatec.landsale.model.TransUser;
import cn.syvatec.landsale.model.TransUserApplyInfo;
import cn.syvatec.landsale.security.SecUtil;
import cn.syvatec.landsale.service.TransCrggService;
import cn.syvatec.landsale.service.TransResourceApplyService;
import cn.syvatec.landsale.service.TransResourceOfferService;
import cn.syvatec.landsale.service.TransResourceService;
import cn.syvatec.landsale.service.TransUserApplyInfoService;
import cn.syvatec.landsale.service.TransUserService;

import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;

@Controller
@RequestMapping("exportword")
public class ExportWordController {

    @Autowired
    FreeMarkerConfigurer freeMarkerConfigurer;

    @Autowired
    TransResourceOfferService transResourceOfferService;//竞买申请接口

    @Autowired
    TransResourceService transResourceService;//指标资源接口

    @Autowired
    TransResourceApplyService transResourceApplyService;//出让方主体资格接口

    @Autowired
    TransUserApplyInfoService transUserApplyInfoService;

    @Autowired
    TransUserService transUserService;

    @Autowired
    TransCrggService transCrggService;

    /**
     * 竞买申请书
     */
    @RequestMapping("jmsqs.f")
    public void jmsqs(String resourceId, HttpServletResponse response) throws Exception{
            // getTplPath with an empty subfolder resolves to "/views/export/jmsqs.ftl".
            msWordTpl2Response(getTplPath("jmsqs.ftl",""),"竞买申请书.doc",initJmsqs(resourceId),response);
    }

    /**
     * 指标交易合同
     */
    @RequestMapping("zbjyht.f")
    public void zbjyht(String resourceId, HttpServletResponse response) throws Exception{
            msWordTpl2Response(getTplPath("zbjyht.ftl",""),"吴中区“三优三保”指标交易合同.doc",initZbjyht(resourceId),response);
    }

    /**
     * Party A is the resource's owner (the seller), and Party B is the user behind the offer
     * referenced by resource.getOfferId().
     */
    private Map<String,Object> initZbjyht(String resourceId){
        Map<String,Object> params = new HashMap<>();
        TransResource resource = transResourceService.getTransResource(resourceId);
        String crfUserId = resource.getUserId();//出让方id
        if(StringUtils.isBlank(crfUserId)){
            // A blank seller id is replaced by "0" before both the user lookup and the access
            // check below.
            crfUserId = "0";
        }
        TransUser jiafangUser = transUserService.getTransUser(crfUserId);//甲方  出让方
        TransResourceOffer offer = transResourceOfferService.getTransResourceOffer(resource.getOfferId());//获取竞买信息申请  乙方
        TransUser loginUser = transUserService.getTransUser(SecUtil.getLoginUserId());
        // Only CLIENT-type users are restricted, and they must match either the seller id
        // (possibly "0") or the offer's user id; other user types pass without a match.
        if(Constants.UserType.CLIENT.equals(loginUser.getType())&&!StringUtils.equalsAny(loginUser.getUserId(),crfUserId,offer.getUserId())){//竞买人只能导出自己是甲方或乙方的合同
            throw new ResponseStatusException(HttpStatus.FORBIDDEN);
        }
        List<TransUserApplyInfo> yifangUserApplyInfo = transUserApplyInfoService.getTransUserApplyInfoByUser(offer.getUserId());//联系人信息
        String yifang_lxr = "";//乙方联系人
        String yifang_dz = "";//乙方地址
        String yifang_dh = "";//乙方电话
        // Only the first contact record is used. A null or empty list leaves the three Party B
        // fields as empty strings.
        if(!CollectionUtils.isEmpty(yifangUserApplyInfo)){
            TransUserApplyInfo user = yifangUserApplyInfo.get(0);
            yifang_lxr = user.getContactPerson();//联系人
            yifang_dz = user.getContactAddress();
            yifang_dh = user.getContactTelephone();
        }
        // Fields with no source are still put as empty strings, because FreeMarker fails on a
        // reference to a variable that is missing from the model.
        params.put("hth","");//合同号   没有
        params.put("jf",jiafangUser.getViewName());//甲方   出让方
        params.put("yf",yifang_lxr);//乙方
        // A null area becomes the integer 0, and otherwise the value's double is put; the template
        // receives a number in both cases.
        params.put("zbgm",resource.getCrArea() == null ? 0 : resource.getCrArea().doubleValue());//指标规模
        params.put("zbgm_jx",resource.getZbJsgm() == null ? 0 : resource.getZbJsgm().doubleValue());//指标规模_建新
        params.put("zbgm_jx_zygd",resource.getZbGdMj() == null ? 0 : resource.getZbGdMj().doubleValue());//指标规模_建新_占用耕地
        params.put("zbgm_jx_zygd_st",resource.getZbStMj() == null ? 0 : resource.getZbStMj().doubleValue());//指标规模_建新_占用耕地_水田
        params.put("zbgm_jx_zygd_hd",resource.getZbHdMj() == null ? 0 : resource.getZbHdMj().doubleValue());//指标规模_建新_占用耕地_旱地
        params.put("zbgm_ghjskj",resource.getZbHdMj() == null ? 0 : resource.getZbHdMj().doubleValue());//指标规模_规划建设空间  没找到
        // Converts the offer price to units of ten thousand for the template; for example,
        // 1,250,000 becomes 125.0.
        params.put("zjwy",(offer.getOfferPrice()/10000.0));//转让价格/万元

        params.put("hkrq_yyyy","");//待客商就本合同达成一致意见后填入 现在无法填充
        params.put("hkrq_mm","");//待客商就本合同达成一致意见后填入
        params.put("hkrq_dd","");//待客商就本合同达成一致意见后填入

        // The full offer price, in the same unit as stored.
        params.put("jyjkgj",offer.getOfferPrice());//交易价款共计
        params.put("qdrq_yyyy","");//合同签订日期     空
        params.put("qdrq_mm","");//合同签订日期       空
        params.put("qdrq_dd","");//合同签订日期       空
        params.put("jf_dz","");//甲方地址  没有找到
        params.put("jf_dh",jiafangUser.getMobile());//甲方电话
        params.put("jf_khyh","");//甲方开户银行      没有找到
        params.put("jf_hm","");//甲方户名             没有找到
        params.put("jf_zh","");//甲方账号             没有找到

        params.put("yf_dz",yifang_dz);//乙方地址
        params.put("yf_dh",yifang_dh);//乙方电话
        params.put("jdf_dz","");//监督方地址
        params.put("jdf_dh","");//监督方电话
        params.put("jdf_khyh","");//监督方开户银行
        params.put("jdf_hm","");//监督方户名
        params.put("jdf_zh","");//监督方账号
        return params;
    }

    /**
     * Unlike the contract, the applicant and contact details here come from the logged-in user,
     * and the area values are put as returned, without replacing null.
     */
    private Map<String,Object> initJmsqs(String resourceId){
        Map<String,Object> params = new HashMap<>();
        TransResource resource = transResourceService.getTransResource(resourceId);
        List<TransUserApplyInfo> yifangUserApplyInfo = transUserApplyInfoService.getTransUserApplyInfoByUser(SecUtil.getLoginUserId());
        String yifang_lxr = "";//乙方联系人
        String yifang_dh = "";//乙方电话
        if(!CollectionUtils.isEmpty(yifangUserApplyInfo)){
            TransUserApplyInfo user = yifangUserApplyInfo.get(0);
            yifang_lxr = user.getContactPerson();//联系人
            yifang_dh = user.getContactTelephone();
        }
        params.put("zbgm",resource.getCrArea());//基本规模
        params.put("zbgm_jx",resource.getZbJsgm());
        params.put("zbgm_jx_zygd",resource.getZbGdMj());
        params.put("zbgm_jx_zygd_st",resource.getZbStMj());
        params.put("zbgm_jx_zygd_hd",resource.getZbHdMj());
        params.put("zbgm_ghjskj",resource.getZbHdMj());//规划建设空间
        params.put("sqr",SecUtil.getLoginUserViewName());//申请人
        params.put("fddbr","");//法定代表人  没有找到
        params.put("lxr",yifang_lxr);//联系人
        params.put("dh",yifang_dh);//电话
        //申请日期
        Calendar now = Calendar.getInstance();
        params.put("sqrr_yyyy",now.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so March gives 2 and is put as "3". Year and day stay
        // integers while the month is a string.
        params.put("sqrr_mm",String.valueOf(now.get(Calendar.MONTH)+1));
        params.put("sqrr_dd",now.get(Calendar.DAY_OF_MONTH));
        return params;
    }

    /**
     * reset() discards any buffered body and headers so the download headers start fresh; on a
     * response that is already committed, the servlet API throws IllegalStateException.
     */
    private void msWordTpl2Response(String ftlName,String fileName,Object dataModel, HttpServletResponse response)
            throws Exception {
        OutputStream outputStream = null;
        Writer bufferedWriter = null;
        try{
            //Reset response
            response.reset();
            response.setContentType("application/msword; charset=" + Charsets.UTF8);
            // The name is encoded to GBK bytes and re-read as ISO-8859-1, so the header carries
            // the raw GBK bytes and a client decoding it as GBK shows the Chinese file name.
            response.setHeader("Content-Disposition","attachment; filename=" + new String(fileName.getBytes(Charsets.CHARSET_GBK), Charsets.CHARSET_ISO88591));
            // The template is loaded through the configured FreeMarker loader and read as UTF-8,
            // the same charset the writer below uses for output.
            Template template = freeMarkerConfigurer.getConfiguration().getTemplate(ftlName, Charsets.UTF8);
            outputStream = response.getOutputStream();
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, Charsets.CHARSET_UTF8));
            //Process Template
            template.process(dataModel, bufferedWriter);
            outputStream.flush();
        } finally {
            // Closing the writer flushes its buffered text into the response stream and closes
            // that stream.
            if (bufferedWriter != null)
                bufferedWriter.close();
            if (outputStream != null)
                outputStream.close();
        }
    }

    /**
     * A blank tplPath gives "/views/export/" + tplName; "sub" gives "/views/export/sub/" +
     * tplName.
     */
    public String getTplPath(String tplName,String tplPath){
        String tplPathTemp = "/views/export/";
        if(StringUtils.isNotBlank(tplPath)){
            tplPathTemp = "/views/export/" + tplPath + "/";
        }
        return tplPathTemp + tplName;
    }
}
