/*
 * Carries one TransResourceOffer beside the result flag and message inherited from Response. The
 * two-argument constructor fills only those inherited fields, so the offer stays null until its
 * setter is called.
 */
package cn.syvatec.landsale.admin.web.proxy.model;

import cn.syvatec.landsale.model.TransResourceOffer;

public class TransOfferResponse extends Response {

    private TransResourceOffer transResourceOffer;

    public TransOfferResponse() {
    }

    public TransOfferResponse(boolean result, String msg) {
        setResult(result);
        setMsg(msg);
    }

    public TransResourceOffer getTransResourceOffer() {
        return transResourceOffer;
    }

    public void setTransResourceOffer(TransResourceOffer transResourceOffer) {
        this.transResourceOffer = transResourceOffer;
    }
}
