/*
 * Shows the step log of one resource by fetching its TransStepLog records with a null step and
 * rendering them, along with the resourceId, in log/log-list.
 */
package cn.syvatec.landsale.admin.web.console;

import cn.syvatec.landsale.model.TransStepLog;
import cn.syvatec.landsale.service.TransStepLogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "step/log")
public class StepLogController {

	@Autowired
	private TransStepLogService transStepLogService;

	/**
	 * 日志列表
	 */
	@RequestMapping("list")
	public String list(String resourceId, Model model) {

		List<TransStepLog> transStepLogList = transStepLogService.getByResourceIdAndStep(resourceId, null);

		model.addAttribute("logs", transStepLogList);
		// resourceId is returned to the view next to the logs so the page can refer back to the
		// resource.
		model.addAttribute("resourceId", resourceId);

		return "log/log-list";
	}
}
