/*
 * Serves the console's dashboard and navigation pages, with each handler filling a Spring MVC
 * Model and returning a view name. The dashboard handler asks TransResourceService for twelve
 * resource counts: six for category code "2" and six for "1", each split by a step number. The
 * menu handler reads the logged-in user from the session and passes that user's type to the view.
 * No state is kept between requests beyond the injected service.
 */
package cn.syvatec.landsale.admin.web.console;

import cn.syvatec.landsale.model.TransUser;
import cn.syvatec.landsale.security.SecUtil;
import cn.syvatec.landsale.service.TransResourceService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "console")
public class IndexController {


    @Autowired
    TransResourceService transResourceService;


    @RequestMapping(value = "index2")
    public String index2(Model model) throws Exception {

        // Called with a null step and then steps 2 through 6, all with category code "2"; the
        // null-step result becomes the unnumbered countGy attribute.
        Long countGy = transResourceService.countByResourcesStep(null,"2");
        Long countGy2= transResourceService.countByResourcesStep(2,"2");
        Long countGy3= transResourceService.countByResourcesStep(3,"2");
        Long countGy4= transResourceService.countByResourcesStep(4,"2");
        Long countGy5= transResourceService.countByResourcesStep(5,"2");
        Long countGy6= transResourceService.countByResourcesStep(6,"2");
        // A null count from the service is published as 0, so the view always gets a long. For
        // example, a null countGy3 is sent as countGy3 = 0.
        model.addAttribute("countGy",countGy!=null?countGy.longValue():0l);
        model.addAttribute("countGy2",countGy2!=null?countGy2.longValue():0l);
        model.addAttribute("countGy3",countGy3!=null?countGy3.longValue():0l);
        model.addAttribute("countGy4",countGy4!=null?countGy4.longValue():0l);
        model.addAttribute("countGy5",countGy5!=null?countGy5.longValue():0l);
        model.addAttribute("countGy6",countGy6!=null?countGy6.longValue():0l);

        // These are the same six queries with category code "1", published under the countJy
        // prefix.
        Long countJy = transResourceService.countByResourcesStep(null,"1");
        Long countJy2= transResourceService.countByResourcesStep(2,"1");
        Long countJy3= transResourceService.countByResourcesStep(3,"1");
        Long countJy4= transResourceService.countByResourcesStep(4,"1");
        Long countJy5= transResourceService.countByResourcesStep(5,"1");
        Long countJy6= transResourceService.countByResourcesStep(6,"1");
        model.addAttribute("countJy",countJy!=null?countJy.longValue():0l);
        model.addAttribute("countJy2",countJy2!=null?countJy2.longValue():0l);
        model.addAttribute("countJy3",countJy3!=null?countJy3.longValue():0l);
        model.addAttribute("countJy4",countJy4!=null?countJy4.longValue():0l);
        model.addAttribute("countJy5",countJy5!=null?countJy5.longValue():0l);
        model.addAttribute("countJy6",countJy6!=null?countJy6.longValue():0l);
        return "/index2";

    }


    @RequestMapping(value = "index")
    public String index(Model model) throws Exception {
        return "/index";

    }
    @RequestMapping(value = "menu")
    public String menu(HttpServletRequest request, Model model) throws Exception {
        // The user must be in the session: if getLoginUserToSession returns null, the getType()
        // call below throws a NullPointerException.
        TransUser transUser = SecUtil.getLoginUserToSession(request);
        // The view gets the enum constant's ordinal position, not its name, so reordering the
        // constants of the user type enum changes the number the view sees.
        model.addAttribute("userType", transUser.getType().ordinal());
        return "/design";
    }

}
