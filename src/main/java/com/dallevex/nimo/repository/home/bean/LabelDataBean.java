package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A game's label list (TagService.getTagList): the first-level labels, each with its second-level
 * labels and its third-level views.
 */
public class LabelDataBean implements Serializable {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private List<LabelListBean> labelList;

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<LabelListBean> labelList) {
            this.labelList = labelList;
        }

        public static class LabelListBean implements Serializable {

            private LabelBean label;
            private String labelName;
            private int labelType;
            private int levelType;
            private boolean hasHotLabel;
            private boolean hasImg;
            private int sort;
            private List<LabelTwoListBean> labelTwoList;
            private List<LabelThreeViewBean> labelThreeView;

            public LabelBean getLabel() {
                return label;
            }

            public void setLabel(LabelBean label) {
                this.label = label;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public int getLabelType() {
                return labelType;
            }

            public void setLabelType(int labelType) {
                this.labelType = labelType;
            }

            public int getLevelType() {
                return levelType;
            }

            public void setLevelType(int levelType) {
                this.levelType = levelType;
            }

            public boolean isHasHotLabel() {
                return hasHotLabel;
            }

            public boolean isHasImg() {
                return hasImg;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public List<LabelTwoListBean> getLabelTwoList() {
                return labelTwoList;
            }

            public List<LabelThreeViewBean> getLabelThreeView() {
                return labelThreeView;
            }

            public static class LabelBean implements Serializable {

                private int id;
                private String title;
                private String titleLang;
                private int sort;
                private boolean hasImg;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTitleLang() {
                    return titleLang;
                }

                public void setTitleLang(String titleLang) {
                    this.titleLang = titleLang;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setHasImg(boolean hasImg) {
                    this.hasImg = hasImg;
                }
            }

            public static class LabelTwoListBean implements Serializable {

                private int id;
                private String title;
                private String labelImg;
                private boolean hot;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getLabelImg() {
                    return labelImg;
                }

                public void setHot(boolean hot) {
                    this.hot = hot;
                }
            }

            public static class LabelThreeViewBean implements Serializable {

                private String labelTwoName;
                private List<LabelTwoListBean> labelTwoList;

                public String getLabelTwoName() {
                    return labelTwoName;
                }

                public List<LabelTwoListBean> getLabelTwoList() {
                    return labelTwoList;
                }
            }
        }
    }
}
