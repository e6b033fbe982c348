/*
 * Static helpers that derive numbers and display text from a TransResource and its
 * TransResourceSon list. getLmj turns a price into a per-area figure. getMaxRjl and getMinRjl fall
 * back from one bound of a resource to the other. The two Son methods fold a child list into a
 * single max or min, with computeRjl treating zero as unset. generateRjl and generateBfb render a
 * lower and an upper bound with comparison signs as comma-joined text. No state is shared, so the
 * calls can be made in any order.
 */
package cn.syvatec.landsale.util;

import cn.syvatec.landsale.model.TransResource;
import cn.syvatec.landsale.model.TransResourceSon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RjlUtils {
    /**
     * Multiplies price by 10000 and divides by the building area, rounding half-up to two places;
     * for example, price 300 and area 5000 give 600.00. A null or non-positive area returns zero,
     * which also keeps the division from hitting zero.
     */
    public static BigDecimal getLmj(TransResource transResource,double price){
        BigDecimal lmj=BigDecimal.ZERO;
        if(transResource.getBuildingArea()!=null&&transResource.getBuildingArea()>0){
            lmj= BigDecimal.valueOf(price).multiply(new BigDecimal(10000)).divide(BigDecimal.valueOf(transResource.getBuildingArea()),2,BigDecimal.ROUND_HALF_UP);
        }
        return lmj;
    }
    /**
     * A null or non-positive max falls back to the min bound, and 0.0 is returned only when that
     * fallback is null as well.
     */
    public static double getMaxRjl(TransResource transResource){
        Double maxRjl=transResource.getMaxRjl();
        if(maxRjl==null||maxRjl<=0){
             maxRjl=transResource.getMinRjl();
        }
        return maxRjl==null?0.0:maxRjl;
    }
    /**
     * Mirror of getMaxRjl: a null or non-positive min falls back to the max bound.
     */
    public static double getMinRjl(TransResource transResource){
        Double minRjl=transResource.getMinRjl();
        if(minRjl==null||minRjl<=0){
            minRjl=transResource.getMaxRjl();
        }
        return minRjl==null?0.0:minRjl;
    }
    /**
     * Keeps the largest positive max and the largest positive min across the children, skipping
     * nulls. The largest min replaces the max when no max was found or when it exceeds the max.
     * For example, maxes {null, 2.0} and mins {1.5, 3.0} give max 2.0 and min 3.0, so 3.0 is
     * returned.
     */
    public static double getSonMaxRjl(List<TransResourceSon> transResourceSonList){
        double maxRjl=0;
        double minRjl=0;
        if(transResourceSonList!=null&&!transResourceSonList.isEmpty()){
            for(TransResourceSon transResourceSon:transResourceSonList){
                if(transResourceSon.getMaxRjl()!=null&&transResourceSon.getMaxRjl()>maxRjl){
                    maxRjl=transResourceSon.getMaxRjl();
                }
                if(transResourceSon.getMinRjl()!=null&&transResourceSon.getMinRjl()>minRjl){
                    minRjl=transResourceSon.getMinRjl();
                }

            }
        }
        if(0==maxRjl){
            maxRjl=minRjl;
        }
        if(maxRjl<minRjl){
            maxRjl=minRjl;
        }
        return maxRjl;
    }
    /**
     * Folds the children's bounds through computeRjl, giving the smallest nonzero max and the
     * smallest nonzero min. A nonzero smallest max caps the min, and a zero min falls back to that
     * max. For example, maxes {4.0, 2.5} and mins {3.0, 0} fold to 2.5 and 3.0, so 2.5 is
     * returned.
     */
    public static double getSonMinRjl(List<TransResourceSon> transResourceSonList){
        double maxRjl=0;
        double minRjl=0;
        if(transResourceSonList!=null&&!transResourceSonList.isEmpty()){
            for(TransResourceSon transResourceSon:transResourceSonList){
                if(transResourceSon.getMaxRjl()!=null){
                    maxRjl=computeRjl(maxRjl,transResourceSon.getMaxRjl());
                }
                if(transResourceSon.getMinRjl()!=null){
                    minRjl=computeRjl(minRjl,transResourceSon.getMinRjl());
                }

            }
        }
        if(maxRjl!=0&&maxRjl<minRjl){
            minRjl=maxRjl;
        }
        if(minRjl==0){
            minRjl=maxRjl;
        }
        return minRjl;
    }
    // Smaller of the two values, where a value of zero counts as unset
    public static double computeRjl(double currentRjl,double computeRjl){
        // An empty accumulator takes the new value, so the first nonzero value seeds the fold.
        if(currentRjl==0){
            return computeRjl;
        }
        else if(computeRjl!=0&&computeRjl<currentRjl){
            return computeRjl;
        }
        else {
            return currentRjl;
        }
    }
    public static String generateRjl(Double minRjl, String minRjlTag, Double maxRjl, String maxRjlTag, String content){
        List<String> resultArray=new ArrayList<>();
        // A bound is dropped when it is null, not positive, or has a null tag. If both are
        // dropped, the join yields an empty string.
        if(minRjl!=null&&minRjl>0&&minRjlTag!=null){
            StringBuilder plotRatio=new StringBuilder();
            // Tag "00" gives a strict comparison and "01" an inclusive one. With any other tag the
            // bound is written without a sign.
            if("00".equals(minRjlTag)){
                plotRatio=plotRatio.append("＞");
            }
            else if("01".equals(minRjlTag)){
                plotRatio=plotRatio.append("≥");
            }
            plotRatio=plotRatio.append(minRjl);
            resultArray.add(plotRatio.toString());
        }
        if(maxRjl!=null&&maxRjl>0&&maxRjlTag!=null){
            StringBuilder plotRatio=new StringBuilder();
            // The upper bound uses "＜" for "00" and "≤" for "01". For example, min 1.0 with "01"
            // and max 2.5 with "00" yield "≥1.0,＜2.5".
            if("00".equals(maxRjlTag)){
                plotRatio.append("＜").append(maxRjl);
            }
            else if("01".equals(maxRjlTag)){
                plotRatio.append("≤").append(maxRjl);
            }
            else {
                plotRatio.append(maxRjl);
            }
            resultArray.add(plotRatio.toString());
        }
        return StringUtils.join(resultArray,",");
    }
    /**
     * Follows the same tag and skip rules as generateRjl, but each number is passed through
     * NumberFormateUtil.doubleToDoubleDotN with 2 and the two flags, then gets a "%" suffix.
     */
    public static String generateBfb(Double minRjl, String minRjlTag, Double maxRjl, String maxRjlTag, String content){
        List<String> resultArray=new ArrayList<>();
        if(minRjl!=null&&minRjl>0&&minRjlTag!=null){
            StringBuilder plotRatio=new StringBuilder();
            if("00".equals(minRjlTag)){
                plotRatio=plotRatio.append("＞");
            }
            else if("01".equals(minRjlTag)){
                plotRatio=plotRatio.append("≥");
            }
            plotRatio=plotRatio.append(NumberFormateUtil.doubleToDoubleDotN(minRjl,2,false,true)).append("%");
            resultArray.add(plotRatio.toString());
        }
        if(maxRjl!=null&&maxRjl>0&&maxRjlTag!=null){
            StringBuilder plotRatio=new StringBuilder();
            if("00".equals(maxRjlTag)){
                plotRatio.append("＜").append(NumberFormateUtil.doubleToDoubleDotN(maxRjl,2,false,true)).append("%");
            }
            else if("01".equals(maxRjlTag)){
                plotRatio.append("≤").append(NumberFormateUtil.doubleToDoubleDotN(maxRjl,2,false,true)).append("%");
            }
            else {
                plotRatio.append(NumberFormateUtil.doubleToDoubleDotN(maxRjl,2,false,true)).append("%");
            }
            resultArray.add(plotRatio.toString());
        }
        // When both bounds are present, the lower bound always comes before the upper one.
        return StringUtils.join(resultArray,",");
    }

}
