/*
 * Carries a list of Hutool database Entity rows beside the result flag and message inherited from
 * Response. The two-argument constructor fills only those inherited fields, leaving the list null.
 */
package cn.syvatec.landsale.admin.web.proxy.model;

import cn.hutool.db.Entity;

import java.util.List;

public class TransResourceSonVoResponse extends Response {
    private List<Entity> entityResult;

    public TransResourceSonVoResponse(){

    }
    public TransResourceSonVoResponse(boolean result, String msg) {
        setResult(result);
        setMsg(msg);
    }

    public List<Entity> getEntityResult() {
        return entityResult;
    }

    public void setEntityResult(List<Entity> entityResult) {
        this.entityResult = entityResult;
    }
}
