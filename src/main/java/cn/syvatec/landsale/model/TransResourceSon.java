/*
 * Plain serializable bean holding a maxRjl and minRjl pair as nullable Doubles; it has no JPA
 * mapping and does not compare the two values.
 */
package cn.syvatec.landsale.model;

import java.io.Serializable;

/**
 * 子地块
 */
public class TransResourceSon implements Serializable {

    private Double maxRjl;
    private Double minRjl;

    public Double getMaxRjl() {
        return maxRjl;
    }

    public void setMaxRjl(Double maxRjl) {
        this.maxRjl = maxRjl;
    }

    public Double getMinRjl() {
        return minRjl;
    }

    public void setMinRjl(Double minRjl) {
        this.minRjl = minRjl;
    }
}
