/*
 * Loads character-substitution tables from text files in the assets "fonts" folder and rewrites
 * text through them. getFontList must run first, because it fills the shared static map that
 * getSpecialStrByPosition reads. "SansSeif" is a name with no table, and its text passes through
 * unchanged.
 */
package com.nordelor.fonts.socail.media.funny.controller;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataCenter {
    /**
     * Maps each font key to its table, from an upper-case character to its replacement; only
     * getFontList fills it.
     */
    private static Map<String,Map<String,String>> contentMap=new HashMap<String,Map<String,String>>();
    /**
    读取assets/fonts文件中的字体列表及特殊字符集合
     * */
    public static List<String> getFontList(Context context)  {
        List<String> list=new ArrayList<String>();
        list.add("SansSeif");
        try {
            for(String fileStr : context.getAssets().list("fonts") ){
                if(fileStr.endsWith("txt")) {
                    // The key is the file name before its last underscore, so "bold_set.txt" gives
                    // "bold".
                    String key=fileStr.substring(0, fileStr.lastIndexOf("_"));
                    list.add(key);
                    BufferedReader bReader = new BufferedReader(new InputStreamReader(context.getAssets().open("fonts/" + fileStr)));
                    String str;
                    Map<String,String> valueMap=new HashMap<String,String>();
                    while ((str = bReader.readLine()) != null) {
                        // Each line reads "character-replacement"; for "A-x", "A" maps to "x".
                        String[] mapStr=str.split("-");
                        valueMap.put(mapStr[0], mapStr[1]);
                    }
                    bReader.close();
                    contentMap.put(key, valueMap);
                }
            }

        } catch (IOException e) {
            // On an I/O error loading stops, but names added so far are still returned.
            e.printStackTrace();
        }
        return list;
    }
    public static String getSpecialStrByPosition(String contentStr,String fontName){
        if(!fontName.equals("SansSeif")) {
            StringBuilder sBuilder = new StringBuilder();
            for (int i = 0; i < contentStr.length(); i++) {
                // Upper-casing the character makes "a" and "A" share one entry.
                String value=contentMap.get(fontName).get(String.valueOf(contentStr.charAt(i)).toUpperCase());
                if(value==null){
                    value=String.valueOf(contentStr.charAt(i));
                }
                sBuilder.append(value);
            }
            contentStr = sBuilder.toString();
        }
        return contentStr;
    }

    public static void main(String[] args) {
    }

}
