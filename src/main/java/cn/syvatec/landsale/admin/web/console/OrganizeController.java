/*
 * Manages organizations and the regions linked to them through list, add, edit and delete
 * endpoints. Page handlers fill the Model and return a view, while addOrganize, editOrganize and
 * deleteOrganize return a ResponseMessage written as the response body. Region links travel as one
 * comma-separated string: edit builds it from the stored TransOrganizeRegion rows, and both save
 * handlers pass it as it stands to TransOrganizeService.saveTransOrganize. Deletion is refused
 * while any role is still bound to the organization.
 */
package cn.syvatec.landsale.admin.web.console;

import cn.syvatec.egovplat.core.data.Page;
import cn.syvatec.egovplat.core.data.PageDefault;
import cn.syvatec.egovplat.core.data.Pageable;
import cn.syvatec.landsale.model.ResponseMessage;
import cn.syvatec.landsale.model.TransOrganize;
import cn.syvatec.landsale.model.TransOrganizeRegion;
import cn.syvatec.landsale.model.TransRoleOrganize;
import cn.syvatec.landsale.service.RegionService;
import cn.syvatec.landsale.service.TransOrganizeRegionService;
import cn.syvatec.landsale.service.TransOrganizeService;
import cn.syvatec.landsale.service.TransRegionService;
import cn.syvatec.landsale.service.TransRoleOrganizeService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/organize")
public class OrganizeController {
    @Autowired
    RegionService regionService;

    @Autowired
    TransOrganizeService transOrganizeService;
    @Autowired
    TransRegionService transRegionService;
    @Autowired
    TransRoleOrganizeService transRoleOrganizeService;

    @Autowired
    TransOrganizeRegionService transOrganizeRegionService;

    @RequestMapping(value = "/index")
    public String index(Model model, String organizeName, @PageDefault(4) Pageable pageable) {

        // This handler applies no region filter; null is passed as the region codes argument.
        String regionCodes = null;

        Page<TransOrganize> transOrganizeList = transOrganizeService.findTransOrganizePage(organizeName, regionCodes, pageable);
        model.addAttribute("transOrganizeList", transOrganizeList);
        model.addAttribute("organizeName", organizeName);
        return "organize/organize-list";
    }

    @RequestMapping(value = "/add")
    public String add(Model model) {
        model.addAttribute("transOrganize", new TransOrganize());
        model.addAttribute("allRegions", regionService.findAllRegions());
        return "organize/organize-add";
    }

    @RequestMapping(value = "/addOrganize")
    @ResponseBody
    public ResponseMessage<TransOrganize> addOrganize(TransOrganize transOrganize, String regionCodes) {
        return transOrganizeService.saveTransOrganize(transOrganize, regionCodes);
    }

    @RequestMapping(value = "/edit")
    public String edit(Model model, String organizeId) {
        // If the service returns null for an unknown organizeId, the getOrganizeId call below
        // throws a NullPointerException.
        TransOrganize transOrganize = transOrganizeService.getTransOrganizeById(organizeId);
        model.addAttribute("transOrganize", transOrganize);
        model.addAttribute("allRegions", regionService.findAllRegions());

        List<String> regionCodes = new ArrayList<String>();
        // Loads this organization's region links, passing null for the region. Each link
        // contributes its regionCode to the list.
        List<TransOrganizeRegion> transOrganizeRegionList = transOrganizeRegionService.findTransOrganizeRegionByOrganizeOrRegion(transOrganize.getOrganizeId(), null);
        if (CollectionUtils.isNotEmpty(transOrganizeRegionList)) {
            for (TransOrganizeRegion transOrganizeRegion : transOrganizeRegionList) {
                regionCodes.add(transOrganizeRegion.getRegionCode());
            }
        }
        // Codes X and Y become the single string "X,Y", the same format the save handlers accept
        // back in regionCodes.
        model.addAttribute("regionCodes", StringUtils.join(regionCodes, ","));
        return "organize/organize-add";
    }

    @RequestMapping(value = "/editOrganize")
    @ResponseBody
    public ResponseMessage<TransOrganize> editOrganize(TransOrganize transOrganize, String regionCodes) {
        return transOrganizeService.saveTransOrganize(transOrganize, regionCodes);
    }

    @RequestMapping(value = "/deleteOrganize")
    @ResponseBody
    public ResponseMessage deleteOrganize(TransOrganize transOrganize) {
        // Looks up role bindings by organization only, passing null for the role id.
        List<TransRoleOrganize> transRoleOrganizeList = transRoleOrganizeService.findTransRoleOrganizeByRoleIdOrOrganizeId(null, transOrganize.getOrganizeId());
        // Any bound role blocks deletion. The handler returns a failure message ("the organization
        // still has roles bound and cannot be deleted") without calling the delete service.
        if (transRoleOrganizeList != null && !transRoleOrganizeList.isEmpty()) {
            return new ResponseMessage(false, "该组织尚有角色绑定,无法删除！");
        }
        return transOrganizeService.deleteTransOrganize(transOrganize);
    }
}
