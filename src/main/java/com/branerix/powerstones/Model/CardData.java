/*
 * Holds one stone card's data in plain mutable fields. The pager reads only the two background
 * resource ids, through ECCardData. The head title and list rows are read by the app's own code,
 * which fills the card's views.
 */
package com.branerix.powerstones.Model;

import com.ramotion.expandingcollection.ECCardData;

import java.util.List;

/**
 * A stone card: its two backgrounds, its title and the rows of its content list.
 */
public class CardData implements ECCardData {
    /**
     * Resource ids stay 0 until set, and the pager passes them on without checking them.
     */
    private int mainBackgroundResource;
    private int headBackgroundResource;
    private String headTitle;
    /**
     * The setter stores the caller's list as given, so later changes to that list show in the
     * card. It is null until set.
     */
    private List<Comment> listItems;

    @Override
    public int getMainBackgroundResource() {
        return mainBackgroundResource;
    }

    public void setMainBackgroundResource(int mainBackgroundResource) {
        this.mainBackgroundResource = mainBackgroundResource;
    }

    @Override
    public int getHeadBackgroundResource() {
        return headBackgroundResource;
    }

    public void setHeadBackgroundResource(int headBackgroundResource) {
        this.headBackgroundResource = headBackgroundResource;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public List<Comment> getListItems() {
        return listItems;
    }

    public void setListItems(List<Comment> listItems) {
        this.listItems = listItems;
    }
}
