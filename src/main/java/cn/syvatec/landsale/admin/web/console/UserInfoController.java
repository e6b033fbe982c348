/*
 * Handles user information records in the console: listing with filters, editing the current
 * user's record or one chosen by id, saving, verifying and viewing. In edit, verify and view, the
 * acting user comes from SecUtil.getLoginUserId, not from request parameters. Verification first
 * updates the record's status, then writes a TransVerifyLog entry naming the acting user. Save,
 * verify and getVerify answer with a response body instead of a view.
 */
package cn.syvatec.landsale.admin.web.console;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.PageDefault;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.landsale.model.TransUser;
import cn.syvatec.landsale.model.TransUserInfo;
import cn.syvatec.landsale.model.TransVerifyLog;
import cn.syvatec.landsale.security.SecUtil;
import cn.syvatec.landsale.service.AttachmentCategoryService;
import cn.syvatec.landsale.service.TransUserInfoService;
import cn.syvatec.landsale.service.TransUserService;
import cn.syvatec.landsale.service.TransVerifyLogService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "console/userInfo")
public class UserInfoController {
    protected final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    TransUserInfoService transUserInfoService;
    @Autowired
    TransUserService transUserService;
    @Autowired
    TransVerifyLogService transVerifyLogService;
    @Autowired
    AttachmentCategoryService attachmentCategoryService;

    @RequestMapping("list")
    public String list(@PageDefault(10) Pageable page,String userAlias,String type,String status,Model model){
        Page<TransUserInfo> transUserInfoList=transUserInfoService.findTransUserInfo(userAlias, type, status, page);
        model.addAttribute("transUserInfoList",transUserInfoList);
        model.addAttribute("userAlias",userAlias);
        model.addAttribute("type",type);
        model.addAttribute("status",status);
        return "userInfo-list";
    }
    @RequestMapping("edit")
    public String edit(Model model){
        // Both the account and its info record are looked up by the logged-in user id.
        TransUser transUser = transUserService.getTransUser(SecUtil.getLoginUserId());
        TransUserInfo transUserInfo= transUserInfoService.getUserInfoByUserId(SecUtil.getLoginUserId());
        // When the user has no info record yet, the result of updateTransUserInfo(null, transUser)
        // becomes the record shown, so the form still has an object to bind.
        if(transUserInfo==null){
            transUserInfo=transUserInfoService.updateTransUserInfo(transUserInfo, transUser);
        }
        model.addAttribute("attachmentTypeList", attachmentCategoryService.getTransResourceApplyAttachmentCategory());
        model.addAttribute("transUserInfo",transUserInfo);
        return "userInfo-edit";
    }
    /**
     * 信息编辑
     */
    @RequestMapping("editInfo")
    public String editInfo(String userInfoId,Model model){
        // Unlike edit, this loads a record by its own id rather than by the logged-in user, and
        // renders a separate view.
        TransUserInfo transUserInfo= transUserInfoService.getUserInfoById(userInfoId);
        model.addAttribute("attachmentTypeList", attachmentCategoryService.getTransResourceApplyAttachmentCategory());
        model.addAttribute("transUserInfo",transUserInfo);
        return "userInfo-edit-info";
    }


    @ResponseBody
    @RequestMapping("/save")
    public Object save(@ModelAttribute("transUserInfo") TransUserInfo transUserInfo, Model model){
        // The reply always reports success with a fixed message ("operation successful"). If the
        // service throws, the exception propagates instead of producing a failure entry.
        Map result=new HashMap();
        // Passes null as the account, unlike edit, which passes the logged-in TransUser.
        transUserInfoService.updateTransUserInfo(transUserInfo,null);
        result.put("success",true);
        result.put("msg","操作成功！");
        return result;
    }

    @ResponseBody
    @RequestMapping("/verify.f")
    public String verify(String userInfoId,String status,String reason){
        // Status and reason are stored first. The log entry then records when, by whom (id and
        // display name) and for which record; the status is handed separately to saveLog.
        transUserInfoService.updateUserInfoStatus(userInfoId,status,reason);
        TransVerifyLog transVerifyLog=new TransVerifyLog();
        transVerifyLog.setCreateAt(new Date());
        transVerifyLog.setUserId(SecUtil.getLoginUserId());
        transVerifyLog.setUserInfoId(userInfoId);
        // Loads the acting user a second time to copy its display name into the log; a null result
        // here throws before the log is saved.
        transVerifyLog.setUserName(transUserService.getTransUser(SecUtil.getLoginUserId()).getViewName());
        transVerifyLogService.saveLog(transVerifyLog,status);
        return "success";
    }

    /**
     * 查找审核信息
     */
    @RequestMapping("getVerify.f")
    @ResponseBody
    public TransUserInfo getVerify(@ModelAttribute("userInfoId") String userInfoId, Model model){
        // @ModelAttribute binds the userInfoId request parameter, and the loaded record is
        // returned as the response body.
        return transUserInfoService.getUserInfoById(userInfoId);
    }

    @RequestMapping("view")
    public String view(String userInfoId,Model model){
        // The record is chosen by the logged-in user id, not by the userInfoId parameter.
        TransUserInfo transUserInfo= transUserInfoService.getUserInfoByUserId(SecUtil.getLoginUserId());
        model.addAttribute("transUserInfo",transUserInfo);
        return "userInfo-view";
    }
}
