/*
 * Spring MVC controller for the logged-in user's own transfer-in (DEMAND) and transfer-out
 * (SUPPLY) requests: paged list, edit form, save, delete, and submit for review. Edit, save,
 * delete and submit compare each stored record's userId with SecUtil.getLoginUserId(). A mismatch
 * gives 403 for the page actions and "false" for the AJAX ones. Saving an existing request resets
 * its status to 0, and submit moves only a status-0 request to 1.
 */
package cn.syvatec.landsale.client.web.console;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.PageDefault;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.landsale.model.TransRequest;
import cn.syvatec.landsale.security.SecUtil;
import cn.syvatec.landsale.service.TransRequestService;
import cn.syvatec.landsale.service.TransUserService;

import com.google.common.collect.Lists;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping("my/request")
public class MyRequestController {

    @Autowired
    TransUserService transUserService;//用户接口

    @Autowired
    TransRequestService transRequestService;//转入转出申请接口

    //我的-转入/转出申请列表
    @RequestMapping("list")
    public String list(@PageDefault(6) Pageable page,String xmMc,String zbType, Model model) {
        // Lists only the current user's requests; the three null arguments leave the other search
        // criteria unset.
        String userId = SecUtil.getLoginUserId();
        Page<TransRequest> transRequestList = transRequestService.findRequestByCondition(xmMc, zbType, userId, null, null, null, page);
        model.addAttribute("transRequestList",transRequestList);
        model.addAttribute("xmMc",xmMc);
        model.addAttribute("zbType",zbType);
        // "DEMAND" selects the demand list view, and any other value selects the supply view.
        if(zbType.equals("DEMAND")){
            return "/my/request-demand-list";
        }else{
            return "/my/request-supply-list";
        }
    }

    //我的-转入/转出申请编辑
    @RequestMapping("edit")
    public String transRequest(String requestId,String zbType,Model model) throws ParseException {
        // A non-blank id loads the stored request and rejects another user's record. An id that is
        // not found leaves null in the model. A blank id starts a new, unsaved request with the
        // given type and gsStatus 1.
        TransRequest transRequest = null;
        if(StringUtils.isNotBlank(requestId)){
             transRequest = transRequestService.getTransRequest(requestId);
             if(transRequest!=null&&!transRequest.getUserId().equals(SecUtil.getLoginUserId())){//只能编辑自己的申请
                 throw new ResponseStatusException(HttpStatus.FORBIDDEN);
             }
        }else {
            transRequest = new TransRequest();
            transRequest.setZbType(zbType);
            transRequest.setGsStatus(1);
        }
        model.addAttribute("transRequest",transRequest);
        model.addAttribute("zbType",zbType);
        // Here "SUPPLY" picks the supply form and any other value the demand form, the reverse of
        // the default in list.
        if(zbType.equals("SUPPLY")){
            return "/my/request-supply-edit";
        }else {
            return "/my/request-demand-edit";
        }
    }

    //保存转入转出业务
    @RequestMapping("/edit/save")
    @Transactional
    public String save(@ModelAttribute("transRequest")TransRequest transRequest,String zbType, RedirectAttributes ra, Model model) throws ParseException{
        String userId = SecUtil.getLoginUserId();
        String userName = SecUtil.getLoginUserViewName();
        if(StringUtils.isBlank(transRequest.getRequestId())){//新建保存
            // A blank id is turned into null so the save creates a new record. Owner, name, type
            // and dates are then taken from the server side rather than from the bound form.
            transRequest.setRequestId(null);
            transRequest.setCreateDate(new Date());
            transRequest.setUserId(userId);
            transRequest.setUserName(userName);
            transRequest.setZbType(zbType);
            transRequest.setEditDate(new Date());
            transRequest.setGsStatus(1);
        }else {//调整保存
            // The stored row is loaded to check ownership. Its createDate is copied over the bound
            // value, and status is reset to 0, so an edited request is back to the state that
            // submit accepts.
            TransRequest oldTransRequest = transRequestService.getTransRequest(transRequest.getRequestId());
            if(oldTransRequest==null||!userId.equals(oldTransRequest.getUserId())){//只能调整自己的申请
                throw new ResponseStatusException(HttpStatus.FORBIDDEN);
            }
            transRequest.setEditDate(new Date());
            transRequest.setUserId(userId);
            transRequest.setUserName(userName);
            transRequest.setCreateDate(oldTransRequest.getCreateDate());
            transRequest.setStatus(0);
        }
        TransRequest savedTransRequest = transRequestService.saveTransRequest(transRequest);
        // Flash attributes survive the redirect and show the success message on the reloaded edit
        // page.
        ra.addFlashAttribute("_result",true);
        ra.addFlashAttribute("_msg","保存成功！");
        // The redirect uses the saved record's type and id, so a new request reopens with the id
        // it was just given.
        if(savedTransRequest.getZbType().equals("DEMAND")){//转入需求返回
            return "redirect:/my/request/edit?zbType=DEMAND&requestId="+savedTransRequest.getRequestId();
        }else{//转出供给返回
            return "redirect:/my/request/edit?zbType=SUPPLY&requestId="+savedTransRequest.getRequestId();
        }
    }

    //删除转入转出申请，多个id以分号分隔；没有id或其中有他人的申请时不删除
    @ResponseBody
    @RequestMapping("delete.f")
    public String delete(@RequestParam(value = "requestIds", required = false) String requestIds) {
        // A missing requestIds parameter deletes nothing.
        if(requestIds==null){
            return "false";
        }
        // Every id is checked before anything is deleted. Ids that are not found pass the check,
        // and one id owned by another user aborts the whole batch; for example, "a;b" with b owned
        // by someone else returns "false" and deletes neither.
        for(String requestId:requestIds.split(";")){
            TransRequest transRequest = transRequestService.getTransRequest(requestId);
            if(transRequest!=null&&!transRequest.getUserId().equals(SecUtil.getLoginUserId())){
                return "false";
            }
        }
        // The same split is passed in full, including any ids that were not found.
        transRequestService.deleteTransRequest(Lists.newArrayList(requestIds.split(";")));
        return "true";
    }

    //提交审核  转入转出业务
    @ResponseBody
    @RequestMapping("submit.f")
    public String submit(@RequestParam(value = "requestId", required = false) String requestId){
        TransRequest transRequest = transRequestService.getTransRequest(requestId);
        // Submit needs an existing request, owned by the caller, at status 0; in any other case
        // nothing is saved and "false" is returned.
        if(transRequest!=null&&transRequest.getUserId().equals(SecUtil.getLoginUserId())&&transRequest.getStatus()==0) {
            transRequest.setStatus(1);
            transRequestService.saveTransRequest(transRequest);
            return "true";
        }else{
            return "false";
        }
    }
}
