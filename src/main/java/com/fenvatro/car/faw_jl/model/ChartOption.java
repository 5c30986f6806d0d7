/*
 * Holds a tree of plain value objects that describe a chart: a grid, an x axis with its category
 * entries, a y axis with a range and split lines, and a list of series. Each class only stores
 * what its constructor is given. None has getters, setters or logic, so the private fields can be
 * read only through reflection or Java serialization. Every nested class implements Serializable,
 * so the whole tree can be serialized together with the outer object.
 */
package com.fenvatro.car.faw_jl.model;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder for the four parts; each is stored as passed, so a null argument stays null.
 */
public class ChartOption implements Serializable{
    private GridOption grid;
    private AXixsOption xAxis;
    private YAxisOpts yAxis;
    private List<SeriesOpts> series;

    public ChartOption(GridOption grid, AXixsOption xAxis, YAxisOpts yAxis, List<SeriesOpts> series) {
        this.grid = grid;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.series = series;
    }



    /**
     * Also supplies the AxisTick type that YAxisOpts uses, so a change to AxisTick affects both
     * axes. The constructor takes type, tick, label, data and line in that order, which is not the
     * field order.
     */
    public static class AXixsOption implements Serializable{
        private String type;
        private AxisTick axisTick;
        private AxisLabel axisLabel;
        /**
         * Category entries in display order. The list is stored by reference, so later changes the
         * caller makes to it show up here.
         */
        private List<XisData> data;

        private AxisLine axisLine;

        public AXixsOption(String type, AxisTick axisTick, AxisLabel axisLabel, List<XisData> data, AxisLine axisLine) {
            this.axisLine = axisLine;
            this.data = data;
            this.type = type;
            this.axisTick = axisTick;
            this.axisLabel = axisLabel;
        }
        /**
         * Its LineStyle is a different class from YAxisOpts.SplitLine.LineStyle and
         * SeriesOpts.LineStyle; code outside must qualify the name to get the right one.
         */
        public static class AxisLine implements Serializable{
            private LineStyle lineStyle;
            private boolean show;

            public AxisLine(boolean show, LineStyle lineStyle) {
                this.show = show;
                this.lineStyle = lineStyle;
            }
            public static class LineStyle implements Serializable{
                private String color;

                public LineStyle(String color) {
                    this.color = color;
                }

            }
        }

        public static class AxisTick implements Serializable{
            private boolean show;

            public AxisTick(boolean show) {
                this.show = show;
            }
        }
        public static class AxisLabel implements Serializable{
            /**
             * interval is an int and fontSize a long; both are primitives, so they always hold a
             * number, 0 included, and can never be absent.
             */
            private int interval;
            private String color;
            private long fontSize;

            public AxisLabel(int interval, String color, long fontSize) {
                this.interval = interval;
                this.color = color;
                this.fontSize = fontSize;
            }

        }

    }
    public static class XisData implements Serializable{

        private String value;
        private TextStyle textStyle;

        /**
         * Leaves textStyle null; the two-argument constructor is the way to give one entry its own
         * colour.
         */
        public XisData(String value) {
            this.value = value;
        }
        public XisData(String value, TextStyle textStyle) {
            this.value = value;
            this.textStyle = textStyle;
        }

        public static class TextStyle implements Serializable{

            private String color;

            public TextStyle(String color) {
                this.color = color;
            }

        }

    }
    /**
     * min and max are longs fixed at construction, so a fractional bound such as 0.5 cannot be
     * stored, and neither can be left unset because primitives cannot be null.
     */
    public static class YAxisOpts implements Serializable{

        private boolean show;
        private String type;
        private long min;
        private long max;
        private AXixsOption.AxisTick axisTick;
        private SplitLine splitLine;

        public YAxisOpts(boolean show, String type, long min, long max, AXixsOption.AxisTick axisTick, SplitLine splitLine) {
            this.show = show;
            this.type = type;
            this.min = min;
            this.max = max;
            this.axisTick = axisTick;
            this.splitLine = splitLine;
        }

        public static class SplitLine implements Serializable{
            private LineStyle lineStyle;
            private boolean show;

            public SplitLine(boolean show, LineStyle lineStyle) {
                this.show = show;
                this.lineStyle = lineStyle;
            }
            /**
             * Leaves lineStyle null, so only the show flag is carried.
             */
            public SplitLine(boolean show) {
                this.show = show;
            }
            public static class LineStyle implements Serializable{
                private String color;

                public LineStyle(String color) {
                    this.color = color;
                }

            }
        }
    }
    public static class Series implements Serializable {
        private int value;

        public Series(int value) {
            this.value = value;
        }
    }
    /**
     * The two constructors share only data and type. Whatever a constructor leaves out stays null,
     * except barWidth, which stays 0.
     */
    public static class SeriesOpts implements Serializable {
        private String type;
        private ItemStyle itemStyle;
        private long barWidth;
        private Label label;
        private List<Integer> data;
        private LineStyle lineStyle;
        private AreaStyle areaStyle;
        private MakePoint markPoint;

        /**
         * Fills line, area and mark-point styling; itemStyle and label stay null and barWidth
         * stays 0.
         */
        public SeriesOpts(List<Integer> data, String type, AreaStyle areaStyle, LineStyle lineStyle, MakePoint markPoint) {
            this.data = data;
            this.type = type;
            this.areaStyle = areaStyle;
            this.lineStyle = lineStyle;
            this.markPoint = markPoint;
        }

        /**
         * Fills bar width, item style and label; lineStyle, areaStyle and markPoint stay null.
         */
        public SeriesOpts(String type, long barWidth, ItemStyle itemStyle, Label label, List<Integer> data) {
            this.data = data;
            this.type = type;
            this.barWidth = barWidth;
            this.itemStyle = itemStyle;
            this.label = label;
        }

        public static class LineStyle implements Serializable {
            private Normal normal;

            public LineStyle(Normal normal) {
                this.normal = normal;
            }

            public static class Normal implements Serializable{
                private String color;
                private double width;

                public Normal(String color, double width) {
                    this.color = color;
                    this.width = width;
                }
            }
        }
        /**
         * The constructor takes symbolSize, then silent, then symbol, which is not the field
         * order.
         */
        public static class MakePoint implements Serializable{
            private boolean silent;
            private int symbolSize;
            private String symbol;

            public MakePoint(int symbolSize, boolean silent, String symbol) {
                this.symbolSize = symbolSize;
                this.silent = silent;
                this.symbol = symbol;
            }
        }
        public static class AreaStyle implements Serializable {
            private Normal normal;

            public AreaStyle(Normal normal) {
                this.normal = normal;
            }
            public static class Normal implements Serializable{
                private Color color;
                public Normal(Color color) {
                    this.color = color;
                }
                /**
                 * The constructor takes x, colorStops, globalCoord, y, y2, type, x2, so the four
                 * coordinates are not next to each other. For example, new Color(0, stops, false,
                 * 0, 1, type, 0) sets y2 to 1 and x, y and x2 to 0.
                 */
                public static class Color implements Serializable{
                    private int x;
                    private List<ColorStops> colorStops;
                    private boolean globalCoord;
                    private int y;
                    private int y2;
                    private String type;
                    private int x2;

                    public Color(int x, List<ColorStops> colorStops, boolean globalCoord, int y, int y2, String type, int x2) {
                        this.x = x;
                        this.colorStops = colorStops;
                        this.globalCoord = globalCoord;
                        this.y = y;
                        this.y2 = y2;
                        this.type = type;
                        this.x2 = x2;
                    }
                    public static class ColorStops implements Serializable{
                        private String color;
                        /**
                         * offset is an int, so a stop can only sit at a whole number such as 0 or
                         * 1.
                         */
                        private int offset;

                        public ColorStops(String color, int offset) {
                            this.color = color;
                            this.offset = offset;
                        }
                    }
                }

            }
        }
        public static class Label implements Serializable {
            private Normal normal;

            public Label(Normal normal) {
                this.normal = normal;
            }
            public static class Normal implements Serializable {
                private boolean show;
                private long distance;
                private String color;
                private long fontSize;
                private String position;

                /**
                 * Arguments run show, position, distance, color, fontSize. position and color are
                 * both Strings, so swapping them still compiles.
                 */
                public Normal(boolean show, String position, long distance, String color, long fontSize) {
                    this.show = show;
                    this.position = position;
                    this.distance = distance;
                    this.color = color;
                    this.fontSize = fontSize;
                }
            }
        }
        public static class ItemStyle implements Serializable{
            private Normal normal;

            public ItemStyle(Normal normal) {
                this.normal = normal;
            }
            public static class Normal implements Serializable {
                private long barBorderRadius;
                /**
                 * Typed Object so it can hold a plain String or a structured value. Whatever is
                 * stored must itself be Serializable, or serializing the chart throws
                 * NotSerializableException.
                 */
                private Object color;

                public Normal(Object color, long barBorderRadius) {
                    this.color = color;
                    this.barBorderRadius = barBorderRadius;
                }

            }
        }
    }
    public static class GridOption implements Serializable{

        private boolean show;
        /**
         * Typed Object like ItemStyle.Normal.color, and bound by the same Serializable requirement
         * for any value stored.
         */
        private Object backgroundColor;
        private Object borderColor;
        private long top ;
        private long left;
        private long right;
        private long bottom;

        /**
         * top, left, right and bottom are longs, and this single constructor always sets them.
         */
        public GridOption(boolean show, Object backgroundColor, Object borderColor, long top, long left, long right, long bottom) {
            this.show = show;
            this.backgroundColor = backgroundColor;
            this.borderColor = borderColor;
            this.top = top;
            this.left = left;
            this.right = right;
            this.bottom = bottom;
        }
    }


}
