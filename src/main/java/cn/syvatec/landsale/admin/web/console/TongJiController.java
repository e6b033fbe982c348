/*
 * Maps console/tongji/list to the tongji/tongji view. It adds no model attributes and does no work
 * before returning the view name.
 */
package cn.syvatec.landsale.admin.web.console;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "console/tongji")
public class TongJiController {
    private static Logger log = LoggerFactory.getLogger(TongJiController.class);



    @RequestMapping(value = "list")
    public String list(Model model, String regionCode) throws Exception {





        return "tongji/tongji";
    }




}
