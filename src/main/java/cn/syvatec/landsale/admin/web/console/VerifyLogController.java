/*
 * Lists the verification log entries of one user information record, ten per page by default, in
 * the verifyLog-list view.
 */
package cn.syvatec.landsale.admin.web.console;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.PageDefault;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.landsale.model.TransVerifyLog;
import cn.syvatec.landsale.service.TransVerifyLogService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "console/verifyLog")
public class VerifyLogController {
    protected final Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    TransVerifyLogService transVerifyLogService;
    @RequestMapping("list")
    public String list(@PageDefault(10) Pageable page, String userInfoId, Model model){
        // userInfoId narrows the log query but is not put into the model, so the view receives
        // only the page of entries.
        Page<TransVerifyLog> transVerifyLogList=transVerifyLogService.findTransVerifyLog(userInfoId, page);
        model.addAttribute("transVerifyLogList",transVerifyLogList);
        return "verifyLog-list";
    }
}
