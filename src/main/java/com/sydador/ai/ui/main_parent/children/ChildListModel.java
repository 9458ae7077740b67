package com.sydador.ai.ui.main_parent.children;

/**
 * One child of a parent, as the parent zone lists it: name, title, gender, the link and the
 * product, user and registration that open the child's courses, and the child's age.
 */
public class ChildListModel {
    private String name;
    private String title;
    private String gender;
    private String linkURL;
    private String prodCat;
    private String userId;
    private String regId;
    private String age;

    public ChildListModel(String name, String title, String gender, String linkURL, String prodCat, String userId, String regId, String age) {
        this.name = name;
        this.title = title;
        this.gender = gender;
        this.linkURL = linkURL;
        this.prodCat = prodCat;
        this.userId = userId;
        this.regId = regId;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getGender() {
        return gender;
    }

    public String getProdCat() {
        return prodCat;
    }

    public String getUserId() {
        return userId;
    }

    public String getAge() {
        return age;
    }
}
