/*
 * Plain carrier of a task's values in public fields, each set once by the constructor in parameter
 * order; the constructor does no checks or conversions.
 */
package com.obdenix.youwensc.views.invite;

/** EventBus event posted by ProduceDetailsActivity with the current task. */
public class MessageEvent {
    public String type;
    public int num;
    public String num1;
    public String num2;
    public int progess;
    public String name;
    public String cover;

    public MessageEvent(String type, int num, String num1, String num2, int progess, String name, String cover) {
        this.type = type;
        this.num = num;
        this.num1 = num1;
        this.num2 = num2;
        this.progess = progess;
        this.name = name;
        this.cover = cover;
    }
}
