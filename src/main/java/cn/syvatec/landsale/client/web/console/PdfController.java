/*
 * Serves console requests that build and track a per-offer PDF document. viewCjqrs finds the
 * logged-in user's offers with status "1" for a resource. If no PDF named after the first offer's
 * id exists under cjqrsPath, it has cjqrsParas build an ordered list of strings and passes that
 * list to createPDF. updateSignStatus adds a signed delta to the leading number of the offer's
 * qrsStatus, which is kept as "count;rest", and saves the offer only while that count stays
 * between 0 and 2.
 */
package cn.syvatec.landsale.client.web.console;

import cn.syvatec.landsale.Constants;
import cn.syvatec.landsale.client.util.CreatePDF;
import cn.syvatec.landsale.client.util.iWebOffice;
import cn.syvatec.landsale.model.TransCrgg;
import cn.syvatec.landsale.model.TransResource;
import cn.syvatec.landsale.model.TransResourceOffer;
import cn.syvatec.landsale.model.TransUser;
import cn.syvatec.landsale.model.TransUserApplyInfo;
import cn.syvatec.landsale.security.SecUtil;
import cn.syvatec.landsale.service.TransCrggService;
import cn.syvatec.landsale.service.TransResourceOfferService;
import cn.syvatec.landsale.service.TransResourceService;
import cn.syvatec.landsale.service.TransUserApplyInfoService;
import cn.syvatec.landsale.service.TransUserService;
import cn.syvatec.landsale.util.RMBUtils;
import cn.syvatec.landsale.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class PdfController{
    @Autowired
    TransCrggService transCrggService;
    @Autowired
    TransResourceService transResourceService;
    @Autowired
    TransResourceOfferService transResourceOfferService;
    @Autowired
    TransUserService transUserService;
    @Autowired
    TransUserApplyInfoService transUserApplyInfoService;

    /**
     * The offer id and ".pdf" are appended to this value with no separator, so the configured path
     * must end with its own separator.
     */
    @Value("${cjqrs.path}")
    String cjqrsPath;

    @Autowired
    CreatePDF createPDF;


    @RequestMapping("/pdfEdit")
    public String index(HttpServletResponse response, HttpServletRequest request) throws Exception {
        iWebOffice officeServer = new iWebOffice();
        officeServer.ExecuteRun(request, response);
        return "/iWebPdf/pdfEdit";
    }

    @RequestMapping("/viewCjqrs.f")
    @ResponseBody
    public String viewCjqrs(String resourceId) throws Exception{
        List<TransResourceOffer> offers = transResourceOfferService.getOfferListByCondition(resourceId,"1", SecUtil.getLoginUserId());
        // Stays empty, and is returned as such, when the user has no matching offer.
        String offerId = "";
        if(offers!=null&&offers.size()>0) {
            offerId = offers.get(0).getOfferId();
            String cjqrsFileName = cjqrsPath+""+offerId+".pdf";
            File f = new File(cjqrsFileName);
            // An existing file is reused, so the PDF is generated once per offer and later data
            // changes do not reach it.
            if(!f.exists()){
                List<String> paraList = cjqrsParas(resourceId);
                createPDF.generateCjqrs(cjqrsFileName, paraList);
            }
        }

        return offerId;
    }

    @RequestMapping("/updateSignStatus.f")
    @ResponseBody
    public String updateSignStatus(String offerId, String signCount){
        // The offer, the logged-in user and the user type must all be present, or the calls below
        // throw NullPointerException.
        TransResourceOffer offer = transResourceOfferService.getTransResourceOffer(offerId);
        TransUser loginUser = transUserService.getTransUser(SecUtil.getLoginUserId());
        if(Constants.UserType.CLIENT.equals(loginUser.getType())&&!loginUser.getUserId().equals(offer.getUserId())){//竞买人只能签自己的确认书
            return "不能修改他人的签章状态！";
        }
        // A non-numeric signCount throws NumberFormatException. The stored status must contain
        // ";", or reading qzCountArray[1] fails.
        int signCountInt = Integer.parseInt(signCount);
        String qzCount = offer.getQrsStatus();
        String[] qzCountArray = qzCount.split(";");
        int qzCountInt = Integer.parseInt(qzCountArray[0]);

        int totalCount = signCountInt+qzCountInt;
        String qrsStatus = totalCount+";" + qzCountArray[1];
        // The status is set on the object before the range checks, but it is only persisted on the
        // success paths below.
        offer.setQrsStatus(qrsStatus);

        if(signCountInt>0){//用户保存文档，签章次数++
            // Example: status "1;A" with signCount 1 gives "2;A" and is saved. A further +1 would
            // make 3 and is rejected.
            if(totalCount<=2) {
                transResourceOfferService.addTransResourceOffer(offer);
                return "true";
            }
            else return "不能重复签章！";
        }
        else if(signCountInt<0){//用户保存文档，签章次数--
            if(totalCount>=0) {
                transResourceOfferService.addTransResourceOffer(offer);
                return "true";
            }else return "状态不正确，不能撤销签章！";
        }
        else return "未修改文档，无需保存！";//用户保存文档，签章次数==0

    }



    /**
     * The list is positional, so the order of the add calls must match what generateCjqrs expects.
     * With no offers it stays empty.
     */
    private List<String> cjqrsParas(String resourceId) {
        List<String> paraList = new ArrayList<>();
        TransResource resource = transResourceService.getTransResource(resourceId);
        // The user filter is null here, so every status-"1" offer is listed, and the logged-in
        // user's position among them feeds the number passed to generateBh.
        List<TransResourceOffer> offerList = transResourceOfferService.getOfferListByCondition(resourceId,"1",null);
        String bh = "";
        if (offerList != null && offerList.size() > 0) {
            int index = getCjqrsIndex(offerList);
            TransResourceOffer offer = offerList.get(index);
            TransUser user = transUserService.getTransUser(offer.getUserId());
            TransCrgg crgg = transCrggService.getTransCrgg(resource.getGgId());
            bh = StringUtil.generateBh("CJ",resource.getRegionCode(),crgg.getQh(),(index+1)+"");
            paraList.add(bh);
            String[] jjTime = StringUtil.handleDate(resource.getJjEndTime());
            paraList.add(jjTime[0]);
            paraList.add(jjTime[1]);
            paraList.add(jjTime[2]);

            paraList.add(user.getViewName());
            paraList.add(offer.getActualArea()+"");
            double jxMj = offer.getActualArea();
            paraList.add(jxMj+"");
            paraList.add(resource.getZbGdMj()+"");
//            出让金
            paraList.add(RMBUtils.toBigAmt(offer.getOfferPrice()));
            paraList.add(StringUtil.doubleToStr(offer.getOfferPrice()));

//            总价
            double zj = Math.round(offer.getOfferPrice()*offer.getActualArea()*100)/100.0;
            paraList.add(RMBUtils.toBigAmt(zj));
            paraList.add(StringUtil.doubleToStr(zj));
//            签订日期
            String[] endTime = StringUtil.handleDate(addDate(resource.getJjEndTime(),14));
            paraList.add(endTime[0]);
            paraList.add(endTime[1]);
            paraList.add(endTime[2]);

            paraList.add(user.getViewName());
            // The phone comes from the logged-in user's apply info, taking the first entry. It is
            // empty when none exists or the number is null.
            List<TransUserApplyInfo> userInfos =transUserApplyInfoService.getTransUserApplyInfoByUser(SecUtil.getLoginUserId());
            String phone = "";
            if(userInfos!=null&&userInfos.size()>0) phone = Objects.toString(userInfos.get(0).getContactTelephone(), "");
            paraList.add(phone);
        }



        return paraList;
    }

    /**
     * Returns the position of the first offer owned by the logged-in user, or 0 when none matches.
     */
    private int getCjqrsIndex(List<TransResourceOffer> offerList) {
        String userId = SecUtil.getLoginUserId();
        for(int i=0;i<offerList.size();i++){
            TransResourceOffer transResourceOffer = offerList.get(i);
            if(userId.equals(transResourceOffer.getUserId())){
                return i;
            }
        }
        return 0;
    }

    /**
     * Uses the default time zone, and the calendar rolls over month ends. For example, 25 January
     * plus 14 days is 8 February.
     */
    private Date addDate(Date date,int days){
        GregorianCalendar gc=new GregorianCalendar();
        gc.setTime(date);
        gc.add(Calendar.DATE,days);
        return gc.getTime();
    }


}
