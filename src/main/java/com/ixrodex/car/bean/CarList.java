package com.ixrodex.car.bean;

import java.util.ArrayList;

/**
 * 车辆列表（品牌车型列表 / 搜索结果）
 */
public class CarList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CarListBean carList;

        public CarListBean getCarList() {
            return carList;
        }

        public void setCarList(CarListBean carList) {
            this.carList = carList;
        }

        public static class CarListBean {
            // 总条数
            private int total;
            // 总页数
            private int totalpageNow;
            private ArrayList<ListBean> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getTotalpageNow() {
                return totalpageNow;
            }

            public void setTotalpageNow(int totalpageNow) {
                this.totalpageNow = totalpageNow;
            }

            public ArrayList<ListBean> getList() {
                return list;
            }

            public void setList(ArrayList<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private int modelId;
                private int productId;
                private String firstPayment;
                private String picUrl;
                private String modelName;
                private String modelPrice;
                private String monthlySupply;

                public int getModelId() {
                    return modelId;
                }

                public void setModelId(int modelId) {
                    this.modelId = modelId;
                }

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public String getFirstPayment() {
                    return firstPayment;
                }

                public void setFirstPayment(String firstPayment) {
                    this.firstPayment = firstPayment;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public String getModelName() {
                    return modelName;
                }

                public void setModelName(String modelName) {
                    this.modelName = modelName;
                }

                public String getModelPrice() {
                    return modelPrice;
                }

                public void setModelPrice(String modelPrice) {
                    this.modelPrice = modelPrice;
                }

                public String getMonthlySupply() {
                    return monthlySupply;
                }

                public void setMonthlySupply(String monthlySupply) {
                    this.monthlySupply = monthlySupply;
                }
            }
        }
    }
}
