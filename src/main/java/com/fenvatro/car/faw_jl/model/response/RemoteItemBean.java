/*
 * Holds one display entry: an int resource, a text colour, a content string and an item type. The
 * constructor sets all four, while setValue later changes the first three and leaves typeItem as
 * it was.
 */
package com.fenvatro.car.faw_jl.model.response;

public class RemoteItemBean extends BaseResponse {

	private int res;
    private String strContent;
    private int typeItem;
    private int textColor;

    /**
     * Argument order is res, textColor, strContent, typeItem, which differs from the field order,
     * so callers must pass the colour second.
     */
    public RemoteItemBean(int res, int textColor, String strContent, int typeItem) {
    	this.res = res;
    	this.strContent = strContent;
    	this.typeItem = typeItem;
    	this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getStrContent() {
        return strContent;
    }

  public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    public int getTypeItem() {
        return typeItem;
    }

    public void setTypeItem(int typeItem) {
        this.typeItem = typeItem;
    }
    
    /**
     * typeItem is left alone, so an item keeps its type while its icon, colour and text change.
     */
    public void setValue(int res, int textColor, String strContent) {
        this.res = res;
        this.strContent = strContent;
        this.textColor = textColor;
    }
}
