/*
 * Carries gfPrice as a String beside the result flag and message inherited from Response. The
 * two-argument constructor leaves gfPrice null.
 */
package cn.syvatec.landsale.admin.web.proxy.model;

public class TransResourceVoResponse extends Response {
    private String gfPrice;

    public TransResourceVoResponse() {
    }

    public TransResourceVoResponse(boolean result, String msg) {
        setResult(result);
        setMsg(msg);
    }

    public String getGfPrice() {
        return gfPrice;
    }

    public void setGfPrice(String gfPrice) {
        this.gfPrice = gfPrice;
    }
}
