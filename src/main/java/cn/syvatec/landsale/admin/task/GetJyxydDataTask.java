/*
 * Pulls land plots from a remote proxy service over HTTP and stores them locally through
 * TransResourceService and TransUserService. run fetches the plot list, and dealWithResourceList
 * walks it: a plot not yet stored is enriched from three more endpoints (info, fee, sub-plot rows)
 * and then by updateResourceInfo, while a stored one only goes through updateResourceInfo, and
 * both are saved. updateResourceInfo chains offer, user and apply lookups keyed by the offer id,
 * and the apply lookup needs the user id the user lookup returns. Each fetch method posts form
 * parameters to jyxydUrl and parses the JSON reply; the static setters copy fields only when the
 * payload is non-null or non-blank. Failures are gathered into one message string, so one failed
 * plot does not stop the rest.
 */
package cn.syvatec.landsale.admin.task;

import cn.syvatec.landsale.admin.web.proxy.model.Response;
import cn.syvatec.landsale.admin.web.proxy.model.TransOfferResponse;
import cn.syvatec.landsale.admin.web.proxy.model.TransResourceApplyResponse;
import cn.syvatec.landsale.admin.web.proxy.model.TransResourceInfoResponse;
import cn.syvatec.landsale.admin.web.proxy.model.TransResourceResponse;
import cn.syvatec.landsale.admin.web.proxy.model.TransResourceSonVoResponse;
import cn.syvatec.landsale.admin.web.proxy.model.TransResourceVoResponse;
import cn.syvatec.landsale.admin.web.proxy.model.TransUserInfoResponse;
import cn.syvatec.landsale.model.TransResource;
import cn.syvatec.landsale.model.TransResourceApply;
import cn.syvatec.landsale.model.TransResourceInfo;
import cn.syvatec.landsale.model.TransResourceOffer;
import cn.syvatec.landsale.model.TransUser;
import cn.syvatec.landsale.service.TransResourceService;
import cn.syvatec.landsale.service.TransUserService;
import cn.hutool.core.date.DateUtil;
import cn.hutool.db.Entity;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * Holds no per-run state in fields; only the injected services, the enabled flag and the base URL
 * are shared, so each run works from freshly fetched remote data.
 */
public class GetJyxydDataTask {

    @Autowired
    TransResourceService transResourceService;

    @Autowired
    TransUserService transUserService;

    /**
     * Unboxed in run and gates the whole task; false makes run do nothing, not even log.
     */
    @Value("${task.jyxyd.enabled}")
    Boolean jyxydEnabled;

    /**
     * Every endpoint path appended to this base starts with "/", so a base value ending in "/"
     * yields a double slash in each request URL.
     */
    @Value("${interface.jyxyd.url}")
    String jyxydUrl;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Only the message is read from the processing result; it is logged when non-blank, so a run
     * that fails before any message is set logs just the error and the start and end lines.
     */
    public void run() {
        if (jyxydEnabled) {
            String msg = "";
            logger.info("----------------获取经营性数据定时任务开始-------------------------------");
            //获取经营性地块
            try {
                TransResourceResponse transResourceResponse = getTransResourceResponse();
                // A remote reply with result false skips processing and logs the remote message
                // instead.
                if(transResourceResponse.isResult()){
                    Response response = dealWithResourceList(transResourceResponse.getTransResourceList());
                    msg = response.getMsg();
                }else{
                    msg = transResourceResponse.getMsg();
                }
            } catch (Exception e) {
                // Failures in fetching or parsing the list, and any exception thrown out of
                // dealWithResourceList, land here and leave msg empty.
                logger.error("获取地块列表异常", e);
            }

            if (StringUtils.isNotBlank(msg)) {
                logger.info("----------------获取经营性数据定时任务返回信息：" + msg);
            }
            logger.info("----------------获取经营性数据定时任务结束-------------------------------");
        }

    }
    /**
     * Returns a Response whose message concatenates the outcome of every plot in list order;
     * exceptions inside one plot are caught per plot, so this method does not abort part way
     * through the list.
     */
    public Response dealWithResourceList(List<TransResource> transResourceList) throws Exception {
        Response response = new Response();
        response.setSuccess();
        String msg = "";
        // 地块列表不为空
        if (CollectionUtils.isNotEmpty(transResourceList)) {
            for (TransResource transResource : transResourceList) {
                String resourceId = transResource.getResourceId();
                // The try sits inside the loop so a failing plot adds its error text and the loop
                // moves on to the next resourceId.
                try {
                    // 根据地块id判断地块是否重复
                    TransResource resourceTemp = transResourceService.getTransResource(resourceId);

                    // A resource not yet stored locally is enriched with extension info, fees and
                    // plot details before its first save; one already stored takes the remote offer
                    // id when there is one, has its offer, user and applyId refreshed and is saved
                    // again.
                    if (resourceTemp == null) {
                        // 获取扩展信息
                        TransResourceInfoResponse transResourceInfoResponse = getTransResourceInfo(resourceId);
                        // A failed enrichment call only appends to msg; the plot is still saved,
                        // with that field left as received.
                        if(transResourceInfoResponse.isResult()){
                            setYearCount(transResource, transResourceInfoResponse.getTransResourceInfo());
                        }else{
                            msg = msg + "resourceId:" + resourceId + "更新扩展信息异常：" + transResourceInfoResponse.getMsg();
                        }

                        // 设置规费
                        TransResourceVoResponse transResourceVoResponse = getTransResourceVoResponse(resourceId);
                        if(transResourceVoResponse.isResult()){
                            setGf(transResource, transResourceVoResponse.getGfPrice());
                        }else{
                            msg = msg + "resourceId:" + resourceId + "设置规费异常：" + transResourceVoResponse.getMsg();
                        }

                        TransResourceSonVoResponse transResourceSonVoResponse = getTransResourceSonVoResponse(resourceId);
                        if(transResourceSonVoResponse.isResult()){
                            setPgy(transResource, transResourceSonVoResponse.getEntityResult());
                        }else{
                            msg = msg + "resourceId:" + resourceId + "设置批供用信息异常：" + transResourceSonVoResponse.getMsg();
                        }

                        // 设置最新报价、用户信息、applyid
                        msg = msg + updateResourceInfo(transResource);

                        // 地块类型
                        transResource.setDkType("1");

                        // 保存
                        transResourceService.saveTransResource(transResource);
                    } else {
                        // defaultIfBlank keeps the stored offer id when the remote one is blank,
                        // e.g. remote "" and stored "A1" gives "A1", so updateResourceInfo still
                        // refreshes from the last known offer.
                        resourceTemp.setOfferId(StringUtils.defaultIfBlank(transResource.getOfferId(), resourceTemp.getOfferId()));
                        msg = msg + updateResourceInfo(resourceTemp);
                        transResourceService.saveTransResource(resourceTemp);
                    }
                    // Set after any plot that completes without an exception; a list where every
                    // plot throws leaves the result as setSuccess left it.
                    response.setResult(true);
                    // The success text uses the remote plot's code in both branches, not the
                    // stored copy's.
                    msg = msg + "地块编号:" + transResource.getResourceCode() + "处理成功；";
                } catch (Exception e) {
                    // getLocalizedMessage can be null, which is appended as the text "null".
                    msg = msg + "resourceId:" + resourceId + "处理异常：" + e.getLocalizedMessage();
                }
            }
        } else {
            // A null or empty list replaces the message rather than appending to it.
            msg = "未获取地块列表！";
        }

        response.setMsg(msg);
        return response;
    }

    /**
     * Returns only error text, empty when every lookup succeeded or when the offer id is blank, in
     * which case nothing is fetched or changed. Exceptions from the HTTP calls or the save
     * propagate to the per-plot catch in dealWithResourceList.
     */
    public String updateResourceInfo(TransResource transResource) throws Exception {
        String msg = "";
        // 获取最新报价和用户信息
        if(StringUtils.isNotBlank(transResource.getOfferId())){
            // Starts as an empty object so the later getUserId and getUserName calls have a target
            // even when the user lookup fails.
            TransUser transUser = new TransUser();
            TransOfferResponse transOfferResponse = getTransOffer(transResource.getOfferId());
            if(transOfferResponse.isResult()){
                setMaxOffer(transResource,transOfferResponse.getTransResourceOffer());
            }else{
                msg = msg + "resourceId:" + transResource.getResourceId() + "获取最高报价异常：" + transOfferResponse.getMsg();
            }
            // Must run before the apply lookup, which is keyed by the user id this call yields.
            TransUserInfoResponse transUserInfoResponse = getTransUserInfo(transResource.getOfferId());
            if(transUserInfoResponse.isResult()){
                transUser = setUserInfo(transResource,transUserInfoResponse.getTransUser());
            }else{
                msg = msg + "resourceId:" + transResource.getResourceId() + "获取用户信息异常：" + transUserInfoResponse.getMsg();
            }
            // 获取applyid
            TransResourceApplyResponse transResourceApplyResponse = getTransResourceApply(transUser.getUserId(),transResource.getResourceId());
            if(transResourceApplyResponse.isResult()){
                setApplyId(transResource, transResourceApplyResponse.getTransResourceApply());
            }else{
                msg = msg + "resourceId:" + transResource.getResourceId() + "更新applyid异常：" + transResourceApplyResponse.getMsg();
            }

            TransUser transUserTemp = transUserService.getTransUserByUserName(transUser.getUserName());
            // The local row is saved only when no user with this name exists or its CA thumbprint
            // differs; the id is cleared first so the save inserts a new row rather than
            // overwriting one keyed by the remote id. When the user lookup failed, transUser is
            // the empty object made above, has no user name and is not saved.
            if (StringUtils.isNotBlank(transUser.getUserName()) && (transUserTemp == null || !StringUtils.equals(transUser.getCaThumbprint(), transUserTemp.getCaThumbprint()))) {
                transUser.setUserId(null);
                transUserService.saveTransUser(transUser);
            }
        }
        return msg;
    }

    /**
     * Asks for plots in a window from 14 days before to 14 days after the current time, 28 days in
     * all, sent as epoch milliseconds from getTime.
     */
    public TransResourceResponse getTransResourceResponse() throws Exception{
        // 获取经营性地块列表
        HashMap<String, Object> paramMap = Maps.newHashMapWithExpectedSize(2);

        Date gpStartTime = DateUtil.offsetDay(new Date(), -14);
        Date gpEndTime = DateUtil.offsetDay(new Date(), 14);
        paramMap.put("gpStartTime", gpStartTime.getTime());
        paramMap.put("gpEndTimeStr", gpEndTime.getTime());
        // Posts the map as form parameters with a timeout of 3 * 1000 = 3000 ms, the same timeout
        // every fetch method here uses.
        String result = HttpUtil.post(jyxydUrl + "/proxy/confirm/getTransResourceList", paramMap, 3 * 1000);
        return JSON.parseObject(result, TransResourceResponse.class);
    }

    public TransOfferResponse getTransOffer(String offerId)throws Exception{
        // 根据offerId获取最高报价JSON
        HashMap<String, Object> paramMap = Maps.newHashMapWithExpectedSize(1);
        paramMap.put("offerId",offerId);
        String result = HttpUtil.post(jyxydUrl + "/proxy/confirm/getSingleOffer", paramMap, 3 * 1000);
        return JSON.parseObject(result, TransOfferResponse.class);
    }

    /**
     * A null offer leaves the resource unchanged; otherwise the price comes from the offer while
     * the offer time is copied from the resource's own overTime.
     */
    public static void setMaxOffer(TransResource transResource, TransResourceOffer transResourceOffer) {
        // 最新报价信息不为空
        if (transResourceOffer != null) {
            transResource.setOfferPrice(transResourceOffer.getOfferPrice());
            transResource.setOfferTime(transResource.getOverTime());
        }
    }

    /**
     * Fetches the extension info whose year count setYearCount copies onto a new plot.
     */
    public TransResourceInfoResponse getTransResourceInfo(String resourceId) throws Exception{
        // 经营年限
        HashMap<String, Object> paramMap = Maps.newHashMapWithExpectedSize(1);
        paramMap.put("resourceId", resourceId);
        String result = HttpUtil.post(jyxydUrl + "/proxy/confirm/getTransResourceInfo", paramMap, 3 * 1000);
        return JSON.parseObject(result, TransResourceInfoResponse.class);
    }

    /**
     * A null info object leaves the year count as the remote list supplied it.
     */
    public static void setYearCount(TransResource transResource, TransResourceInfo transResourceInfo) {
        if (transResourceInfo != null) {
            transResource.setYearCount(transResourceInfo.getYearCount());
        }
    }

    public TransUserInfoResponse getTransUserInfo(String offerId) throws Exception{
        HashMap<String, Object> paramMap = Maps.newHashMapWithExpectedSize(1);
        paramMap.put("offerId",offerId);
        String result = HttpUtil.post(jyxydUrl + "/proxy/confirm/getTransUserInfo", paramMap, 3 * 1000);
        return JSON.parseObject(result, TransUserInfoResponse.class);
    }

    /**
     * Returns the remote user object itself when present, so the save in updateResourceInfo
     * persists that same instance after its id is cleared.
     */
    public static TransUser setUserInfo(TransResource transResource, TransUser transUser) {
        TransUser transUserTemp = new TransUser();
        if (transUser != null) {
            transResource.setUserName(transUser.getUserName());
            transResource.setCaThumbprint(transUser.getCaThumbprint());
            transUserTemp = transUser;
        }
        return transUserTemp;
    }

    /**
     * userId comes from the user lookup and is whatever the empty placeholder holds when that
     * lookup failed.
     */
    public TransResourceApplyResponse getTransResourceApply(String userId, String resourceId) throws Exception{
        HashMap<String, Object> paramMap = Maps.newHashMapWithExpectedSize(2);
        paramMap.put("userId",userId);
        paramMap.put("resourceId",resourceId);
        String result = HttpUtil.post(jyxydUrl + "/proxy/confirm/getTransResourceApply", paramMap, 3 * 1000);
        return JSON.parseObject(result, TransResourceApplyResponse.class);
    }

    /**
     * A null apply record leaves the existing applyId in place.
     */
    public static void setApplyId(TransResource transResource, TransResourceApply transResourceApply) {
        if (transResourceApply != null) {
            transResource.setApplyId(transResourceApply.getApplyId());
        }
    }

    public TransResourceVoResponse getTransResourceVoResponse(String resourceId) throws Exception{
        HashMap<String, Object> paramMap = Maps.newHashMapWithExpectedSize(1);
        paramMap.put("resourceId",resourceId);
        String result = HttpUtil.post(jyxydUrl + "/proxy/confirm/getTransResourceVo", paramMap, 3 * 1000);
        return JSON.parseObject(result, TransResourceVoResponse.class);
    }

    /**
     * Parses the fee text, e.g. "12.5" gives 12.5; non-numeric text throws NumberFormatException,
     * which reaches the per-plot catch, so that plot is not saved in this run.
     */
    public static void setGf(TransResource transResource, String gfPrice) {
        if (StringUtils.isNotBlank(gfPrice)) {
            transResource.setGfPrice(Double.parseDouble(gfPrice));
        }
    }

    public TransResourceSonVoResponse getTransResourceSonVoResponse(String resourceId) throws Exception{
        HashMap<String, Object> paramMap = Maps.newHashMapWithExpectedSize(1);
        paramMap.put("resourceId",resourceId);
        String result = HttpUtil.post(jyxydUrl + "/proxy/confirm/getTransResourceSonVo", paramMap, 3 * 1000);
        return JSON.parseObject(result, TransResourceSonVoResponse.class);
    }

    /**
     * Joins each column over all rows with ";" after every value, e.g. ZD_AREA "100" and "200"
     * gives "100;200;". A column blank in every row becomes "/", while a null or empty row list
     * leaves all five fields untouched.
     */
    public static void setPgy(TransResource transResource, List<Entity> entityResult) {
        String areaStr = "";
        String tdytStr = "";
        String rjlStr = "";
        String jzmdStr = "";
        String ldlStr = "";
        if(CollectionUtils.isNotEmpty(entityResult)){
            for(Entity entity : entityResult){
                areaStr = getEntityStr(areaStr,"ZD_AREA",entity);
                tdytStr = getEntityStr(tdytStr,"TDYT_NAME",entity);
                rjlStr = getEntityStr(rjlStr,"PLOT_RATIO",entity);
                jzmdStr = getEntityStr(jzmdStr,"BUILDING_DENSITY",entity);
                ldlStr = getEntityStr(ldlStr,"GREENING_RATE",entity);
            }
            transResource.setCrAreaMulti(getDefaultStr(areaStr));
            transResource.setTdytName(getDefaultStr(tdytStr));
            transResource.setNumRjl(getDefaultStr(rjlStr));
            transResource.setNumJzmd(getDefaultStr(jzmdStr));
            transResource.setNumLhv(getDefaultStr(ldlStr));
        }
    }

    /**
     * Blank values are skipped, so the joined string never holds empty segments between
     * separators.
     */
    public static String getEntityStr(String str,String columnName,Entity entity){
        if(StringUtils.isNotBlank(entity.getStr(columnName))){
            str = str + entity.getStr(columnName) + ";";
        }
        return str;
    }

    /**
     * Turns a blank join result into "/" so stored fields show a placeholder rather than an empty
     * value.
     */
    public static String getDefaultStr(String str){
        if(StringUtils.isBlank(str)){
            return "/";
        }else{
            return str;
        }
    }
}
