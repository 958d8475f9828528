/*
 * Groups three lists into one result object: adverts, merchant types (IndexSort) and merchants
 * (GoodInfo). It also declares a nested advert type. Each setter stores the list reference it
 * receives, and each getter hands that same reference back, so a change to the list is seen on
 * both sides. A list that was never set reads as null.
 */
package com.alsavo.user.ecity.domain;

import java.util.List;

public class IndexResult {
    private List<AdvertEntity>advert;
    private List<IndexSort>merchant_type_list;
    private List<GoodInfo>merchant_list;
    public void setAdvert(List<AdvertEntity> advert) {
        this.advert = advert;
    }

    public void setMerchant_type_list(List<IndexSort> merchant_type_list) {
        this.merchant_type_list = merchant_type_list;
    }

    public void setMerchant_list(List<GoodInfo> merchant_list) {
        this.merchant_list = merchant_list;
    }

    public List<AdvertEntity> getAdvert() {
        return advert;
    }

    public List<IndexSort> getMerchant_type_list() {
        return merchant_type_list;
    }

    public List<GoodInfo> getMerchant_list() {
        return merchant_list;
    }

    /**
     * Static nested, so it can be built without an enclosing IndexResult instance.
     */
    public static class AdvertEntity {

        private String ad_pic;
        private String merchant_id;

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public void setAd_pic(String ad_pic) {
            this.ad_pic = ad_pic;
        }

        public String getAd_pic() {
            return ad_pic;
        }
    }
}
