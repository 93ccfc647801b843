/*
 * Immutable name/value pair for one HTTP header: the name is required, the value may be null, and
 * two entries are equal when their names match ignoring case and their values match exactly.
 */
package com.cyvatix.sdk.inner.net;

public class HeaderEntry implements Cloneable{

    private String key;
    private String value;

    private HeaderEntry(){

    }

    public HeaderEntry(String key,String value){
        if(key==null){
            throw new IllegalArgumentException("The Key can't be null");
        }
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }
    public String getValue() {
        return value;
    }
    @Override
    public Object clone()throws CloneNotSupportedException{
        return super.clone();
    }

    @Override
    public boolean equals(Object o){
        int truth_count=0;
        int expect=2;
        if(o instanceof HeaderEntry){
            HeaderEntry that = (HeaderEntry)o;
            if(key.equalsIgnoreCase(that.getKey())){
                ++truth_count;
            }
            if(value!=null){
                if(value.equals(that.getValue())){
                    ++truth_count;
                }
            } else {
                if(that.getValue()==null){
                    ++truth_count;
                }
            }
        }
        return truth_count==expect;
    }
    @Override
    public String toString(){
        return key+":"+value;
    }

}
