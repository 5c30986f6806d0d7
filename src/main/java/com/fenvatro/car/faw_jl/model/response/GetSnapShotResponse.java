/*
 * Holds a snapshot reply as a tree of plain mutable objects. The response carries one ResultBean,
 * which pairs the long reportTime with a MapDataBean, and that holder keeps forty-one separately
 * typed entries named by codes such as A029, E015 or V145. Apart from E015Bean and E026Bean, whose
 * val is a list of sts/val pairs, every entry type repeats one shape of nine fields: three code
 * strings, pkg_id, send_type, the two longs pkg_ts and recv_ts, an int sts and a String val. No
 * method computes, checks or copies anything; getters return fields as stored and setters
 * overwrite them. Every reference along the path getResult, getMapData, entry getter starts out
 * null, so a reader has to test each step before going deeper.
 */
package com.fenvatro.car.faw_jl.model.response;

import java.util.List;

/**
 * Adds only the result field to what BaseResponse declares. It has no constructor of its own, so
 * an instance made with new has result null, and it stays null until setResult supplies a
 * ResultBean.
 */
public class GetSnapShotResponse extends BaseResponse {

    /**
     * Holds the reference it was given, not a copy, so edits made later to that ResultBean through
     * its own setters show up in every following getResult call.
     */
    private ResultBean result;

    /**
     * Returns the stored reference unchanged. On a fresh response this is null, so a chain like
     * getResult().getReportTime() throws NullPointerException until setResult has run.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Accepts null, which returns the response to its unset state. A second call replaces the
     * earlier ResultBean outright, with no merging of reportTime or mapData.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Being a static nested class, it can be created alone with new
     * GetSnapShotResponse.ResultBean() without any enclosing response. It carries exactly two
     * pieces of state, the long reportTime and the MapDataBean of entries.
     */
    public static class ResultBean {

        /**
         * A primitive long, so it can never be null. A ResultBean that never had setReportTime
         * called reads back 0L, and a caller cannot tell that apart from a zero that was set on
         * purpose.
         */
        private long reportTime;
        /**
         * Null on a fresh ResultBean. Nothing in this class creates a MapDataBean on demand, so
         * getMapData keeps returning null until setMapData is given one.
         */
        private MapDataBean mapData;

        /**
         * Returns the raw long with no unit conversion or range check, so a value stored earlier
         * comes back exactly; for example, setReportTime(-5L) followed by this call gives -5L.
         */
        public long getReportTime() {
            return reportTime;
        }

        /**
         * Stores any long as given, including 0, negatives and Long.MIN_VALUE. No validation takes
         * place and the previous value is simply lost.
         */
        public void setReportTime(long reportTime) {
            this.reportTime = reportTime;
        }

        /**
         * Returns the shared MapDataBean rather than a copy, so calling a setter on the returned
         * object, such as setV002, changes what every later getMapData call on this ResultBean
         * sees.
         */
        public MapDataBean getMapData() {
            return mapData;
        }

        /**
         * Replaces the whole entry holder in one step. Passing null drops every entry at once,
         * because all forty-one of them live inside the MapDataBean rather than on ResultBean
         * itself.
         */
        public void setMapData(MapDataBean mapData) {
            this.mapData = mapData;
        }

        /**
         * Keeps one field per entry code, each typed with its own nested class even where two
         * classes have identical fields, so for instance a V002Bean cannot be stored in the V003
         * slot without a compile error. Thirty-one of the forty-one fields have both a getter and
         * a setter; V021 through V028, V067 and V176 have getters only, so code outside this class
         * has no method for assigning them. No equals or hashCode is declared here or in any
         * nested class, so two holders with the same entries still compare unequal under equals.
         */
        public static class MapDataBean {

            /**
             * None of the entry fields has an initializer and no constructor is declared, so each
             * one starts as null. Its getter returns null until the field is assigned.
             */
            private A029Bean A029;
            private E015Bean E015;
            private B001Bean B001;
            private E026Bean E026;
            private P001Bean P001;
            private V002Bean V002;
            private V003Bean V003;
            private V004Bean V004;
            private V005Bean V005;
            private V006Bean V006;
            private V008Bean V008;
            private V009Bean V009;
            private V010Bean V010;
            private V011Bean V011;
            private V012Bean V012;

            /**
             * This group mixes two shapes of entry. V014 and V015 use beans that declare setters
             * for all nine fields, while V021 through V026 use beans that declare only getters and
             * whose val starts as "0".
             */
            private V014Bean V014;
            private V015Bean V015;
            private V021Bean V021;
            private V022Bean V022;
            private V023Bean V023;
            private V024Bean V024;
            private V025Bean V025;
            private V026Bean V026;

            /**
             * V027 and V028 finish the getter-only group begun at V021. Every other field from
             * V046 onward uses a bean type that declares a setter for each of its nine fields,
             * even where MapDataBean itself has no setter for that field.
             */
            private V027Bean V027;
            private V028Bean V028;
            private V046Bean V046;
            private V052Bean V052;
            private V054Bean V054;
            private V067Bean V067;
            private V143Bean V143;
            private V145Bean V145;
            private V146Bean V146;
            private V147Bean V147;
            private V148Bean V148;
            private V149Bean V149;
            private V156Bean V156;
            private V172Bean V172;
            private V173Bean V173;
            private V174Bean V174;
            private V175Bean V175;
            private V176Bean V176;

            /**
             * MapDataBean declares no setV022, and V022Bean declares no setters of its own, so
             * neither the entry nor its contents can be assigned through any method in this class
             * tree. The getter returns null for a MapDataBean made with new.
             */
            public V022Bean getV022() {
                return V022;
            }

            /**
             * Follows the same read-only pattern as getV022 and returns null for a fresh holder.
             * If a V023Bean made with new is present, getVal yields "0", so
             * Integer.parseInt(getV023().getVal()) returns 0 rather than throwing.
             */
            public V023Bean getV023() {
                return V023;
            }

            /**
             * Returns the V024 entry or null. Because no method declared here assigns the field, a
             * MapDataBean that was built with new and filled only through its setters still
             * answers null.
             */
            public V024Bean getV024() {
                return V024;
            }

            /**
             * Read-only like the other members of the V021 to V028 group. A null check is needed
             * before calling getV025().getVal(), since the NullPointerException would come from
             * the missing entry, not from val, which starts as "0".
             */
            public V025Bean getV025() {
                return V025;
            }

            /**
             * Returns the V026 entry or null. When the entry is present and newly constructed, its
             * sts reads 0 and both longs read 0L, because V026Bean gives only val an initializer.
             */
            public V026Bean getV026() {
                return V026;
            }

            /**
             * Returns the V027 entry or null. V027Bean has no setters, so even when this getter
             * returns a non-null bean the caller can only read its nine fields; for example,
             * getSend_type() is null on a fresh bean.
             */
            public V027Bean getV027() {
                return V027;
            }

            /**
             * Returns the V028 entry or null. Its val defaults to "0" while every other String
             * field of V028Bean defaults to null, so "0".equals(getV028().getVal()) is true for a
             * fresh bean but getV028().getPkg_id() is null.
             */
            public V028Bean getV028() {
                return V028;
            }

            /**
             * Declared after the V022 to V028 getters although V021 heads the same group;
             * declaration order has no effect. Like the rest of the group, this getter has no
             * matching setter.
             */
            public V021Bean getV021() {
                return V021;
            }

            /**
             * V067Bean does declare setters for its own fields, but MapDataBean has no setV067. A
             * caller can therefore build and fill a V067Bean yet has no method to attach it here,
             * and on a fresh holder this returns null.
             */
            public V067Bean getV067() {
                return V067;
            }

            /**
             * Returns whatever setV172 stored last, or null if it was never called or was last
             * called with null. Among the V172 to V176 accessors, only V176 lacks a setter.
             */
            public V172Bean getV172() {
                return V172;
            }

            /**
             * Stores the reference as given, with no copy. Passing a V173Bean would not compile,
             * because V172Bean and V173Bean are unrelated types even though their fields match
             * name for name.
             */
            public void setV172(V172Bean v172) {
                this.V172 = v172;
            }

            public V173Bean getV173() {
                return V173;
            }

            /**
             * Overwrites any earlier V173 entry without merging fields. Because no copy is taken
             * here or in getV173, a later getV173().setSts(2) changes the very bean that was
             * passed in.
             */
            public void setV173(V173Bean v173) {
                this.V173 = v173;
            }

            public V174Bean getV174() {
                return V174;
            }

            /**
             * After setV174(new V174Bean()), the chained read getV174().getVal() returns an empty
             * string rather than null, because V174Bean initializes val to "".
             */
            public void setV174(V174Bean v174) {
                this.V174 = v174;
            }

            /**
             * Placed between the V174 and V175 accessors but otherwise the same. It returns the
             * stored V143Bean, or null when none has been set.
             */
            public V143Bean getV143() {
                return V143;
            }

            public void setV143(V143Bean v143) {
                this.V143 = v143;
            }

            /**
             * Returns the stored V175Bean or null. Unlike V174, a freshly built V175Bean has no
             * initializer on val, so getV175().getVal() on it returns null and "x=" plus that
             * value yields "x=null".
             */
            public V175Bean getV175() {
                return V175;
            }

            /**
             * Accepts null to clear the entry. A V175Bean passed here keeps whatever its setters
             * last stored, since the holder does not inspect or normalise it.
             */
            public void setV175(V175Bean v175) {
                this.V175 = v175;
            }

            /**
             * No setV176 exists, so no method of MapDataBean assigns this field and a holder made
             * with new returns null here. V176Bean's own setters can still fill a bean, but there
             * is no method to attach it.
             */
            public V176Bean getV176() {
                return V176;
            }

            /**
             * Returns the V009 entry or null. V009Bean is the last nested type declared in this
             * holder but has the same nine-field shape, with val starting as null.
             */
            public V009Bean getV009() {
                return V009;
            }

            /**
             * Replaces the V009 entry outright. setV009(null) makes getV009 return null again,
             * which is the same state as a holder that never had this setter called.
             */
            public void setV009(V009Bean v009) {
                this.V009 = v009;
            }

            public P001Bean getP001() {
                return P001;
            }

            /**
             * Stores a P001Bean whose val starts as "", so after setP001(new P001Bean()) the check
             * getP001().getVal().isEmpty() returns true instead of throwing NullPointerException.
             */
            public void setP001(P001Bean p001) {
                this.P001 = p001;
            }

            public V008Bean getV008() {
                return V008;
            }

            /**
             * Stores the reference without a copy. A V008Bean made with new has val null, so after
             * this call getV008().getVal().length() throws NullPointerException until setVal has
             * been given a string.
             */
            public void setV008(V008Bean v008) {
                this.V008 = v008;
            }

            public V006Bean getV006() {
                return V006;
            }

            /**
             * Replaces the V006 entry. Nothing checks that the bean's fields were filled, so an
             * entry whose sts is still 0 and whose codes are still null is stored just as readily
             * as a complete one.
             */
            public void setV006(V006Bean v006) {
                this.V006 = v006;
            }

            public V149Bean getV149() {
                return V149;
            }

            /**
             * Stores a V149Bean, whose val starts as "". The holder keeps one V149 entry at a
             * time, so a second call discards the first bean rather than adding to it.
             */
            public void setV149(V149Bean v149) {
                this.V149 = v149;
            }

            public A029Bean getA029() {
                return A029;
            }

            public void setA029(A029Bean a029) {
                this.A029 = a029;
            }

            /**
             * Returns the E015 entry, one of only two whose val is a list. getE015().getVal() can
             * be null on a bean that never had setVal called, so a caller walking the list needs a
             * null check on the entry and another on the list.
             */
            public E015Bean getE015() {
                return E015;
            }

            /**
             * Stores the E015Bean as given, including its list reference. Items added later to
             * that list through the caller's own reference appear when the list is read back
             * through getE015().getVal().
             */
            public void setE015(E015Bean e015) {
                this.E015 = e015;
            }

            public V052Bean getV052() {
                return V052;
            }

            public void setV052(V052Bean v052) {
                this.V052 = v052;
            }

            /**
             * Returns the V015 entry or null. V015 is declared right before V021 in the field list
             * but, unlike the read-only group, has a setter both here and for each of its own
             * fields.
             */
            public V015Bean getV015() {
                return V015;
            }

            public void setV015(V015Bean v015) {
                this.V015 = v015;
            }

            public V014Bean getV014() {
                return V014;
            }

            /**
             * Stores a V014Bean, whose val starts as "". The same bean instance cannot go into any
             * other slot, since none of the other forty fields is typed V014Bean.
             */
            public void setV014(V014Bean v014) {
                this.V014 = v014;
            }

            public V156Bean getV156() {
                return V156;
            }

            public void setV156(V156Bean v156) {
                this.V156 = v156;
            }

            /**
             * Returns the V012 entry or null. A fresh V012Bean reports null from getVal, so using
             * getV012().getVal() in a String switch throws NullPointerException until a value is
             * set.
             */
            public V012Bean getV012() {
                return V012;
            }

            public void setV012(V012Bean v012) {
                this.V012 = v012;
            }

            /**
             * Returns the V011 entry or null. V011Bean starts val at "", so
             * String.valueOf(getV011().getVal()) on a fresh bean yields "", where the same call on
             * a fresh V012Bean yields "null".
             */
            public V011Bean getV011() {
                return V011;
            }

            public void setV011(V011Bean v011) {
                this.V011 = v011;
            }

            public V010Bean getV010() {
                return V010;
            }

            public void setV010(V010Bean v010) {
                this.V010 = v010;
            }

            /**
             * Returns the V054 entry or null. Its val has no initializer, and nothing here turns a
             * null val into "" or "0", so callers see exactly what was stored.
             */
            public V054Bean getV054() {
                return V054;
            }

            public void setV054(V054Bean v054) {
                this.V054 = v054;
            }

            /**
             * Returns the E026 entry, whose val is a List of ValBeanX rather than a String. An
             * empty list and a null list are distinct states, since setVal stores whichever it is
             * given.
             */
            public E026Bean getE026() {
                return E026;
            }

            /**
             * Stores the E026Bean. A List<ValBean> built for E015 cannot be placed into it,
             * because ValBean and ValBeanX are separate nested types and List<ValBean> is not a
             * List<ValBeanX>.
             */
            public void setE026(E026Bean e026) {
                this.E026 = e026;
            }

            public B001Bean getB001() {
                return B001;
            }

            /**
             * Replaces the B001 entry. B001Bean has the standard nine fields with val starting as
             * null, and nothing here ties the bean's event_code to the B001 slot it is stored in.
             */
            public void setB001(B001Bean b001) {
                this.B001 = b001;
            }

            public V005Bean getV005() {
                return V005;
            }

            /**
             * Stores a V005Bean without inspecting it. A bean whose pkg_ts and recv_ts were never
             * set is kept with both at 0L.
             */
            public void setV005(V005Bean v005) {
                this.V005 = v005;
            }

            public V148Bean getV148() {
                return V148;
            }

            /**
             * Stores a V148Bean. Because V148Bean initializes val to "", a fresh one stored here
             * gives true for getV148().getVal().equals("").
             */
            public void setV148(V148Bean v148) {
                this.V148 = v148;
            }

            public V004Bean getV004() {
                return V004;
            }

            /**
             * Stores a V004Bean, whose val starts as null, in contrast with the V147Bean slot,
             * whose bean type starts val as "".
             */
            public void setV004(V004Bean v004) {
                this.V004 = v004;
            }

            public V147Bean getV147() {
                return V147;
            }

            /**
             * Stores a V147Bean. Its sts setter accepts any int, so an entry stored here may carry
             * a negative sts, and nothing in the holder restricts the range.
             */
            public void setV147(V147Bean v147) {
                this.V147 = v147;
            }

            public V003Bean getV003() {
                return V003;
            }

            /**
             * Stores a V003Bean. A fresh one returns null from getVal, so "" + getV003().getVal()
             * produces "null", while the same expression on a fresh V146Bean produces "".
             */
            public void setV003(V003Bean v003) {
                this.V003 = v003;
            }

            public V146Bean getV146() {
                return V146;
            }

            /**
             * Replaces the V146 entry. The holder keeps exactly one, so merging two V146 readings
             * means copying fields by hand before calling this.
             */
            public void setV146(V146Bean v146) {
                this.V146 = v146;
            }

            public V002Bean getV002() {
                return V002;
            }

            /**
             * Stores a V002Bean. Since V002Bean declares no constructor, new V002Bean() gives
             * pkg_ts and recv_ts of 0L, sts of 0 and val of "" before any setter runs.
             */
            public void setV002(V002Bean v002) {
                this.V002 = v002;
            }

            public V046Bean getV046() {
                return V046;
            }

            /**
             * Replaces the V046 entry with the given bean or null. No other field is affected, so
             * each entry that has a setter can be set independently and in any order.
             */
            public void setV046(V046Bean v046) {
                this.V046 = v046;
            }

            public V145Bean getV145() {
                return V145;
            }

            /**
             * Last setter of the holder. Like the others, it neither copies nor validates, so the
             * order in which the setters are called does not change the final state.
             */
            public void setV145(V145Bean v145) {
                this.V145 = v145;
            }

            /**
             * Holds one entry's data as nine independent fields, each with a getter and a setter.
             * val is initialized to "", so a fresh bean reports an empty string rather than null,
             * while the other String fields start as null and the numeric ones at 0. V046Bean,
             * V002Bean and many other entry classes repeat this layout field for field.
             */
            public static class V145Bean {

                /**
                 * Stored as given. Nothing in the class checks its format or relates it to
                 * event_code or scate_code, so any combination, including all three null, is
                 * accepted.
                 */
                private String ecate_code;
                /**
                 * Plain String with no initializer, so it is null until setEvent_code runs.
                 */
                private String event_code;
                /**
                 * No method of the class reads pkg_id except its getter, so its value has no
                 * effect on the other fields.
                 */
                private String pkg_id;
                /**
                 * Primitive long defaulting to 0L. No unit conversion happens anywhere in this
                 * class, and no order between pkg_ts and recv_ts is enforced, so a recv_ts smaller
                 * than pkg_ts is stored as is.
                 */
                private long pkg_ts;
                /**
                 * Also 0L by default. That 0L cannot be told apart from an explicitly stored zero,
                 * because the class keeps no flag recording whether a setter ran.
                 */
                private long recv_ts;
                /**
                 * String with no initializer, so it is null until set. Any string, empty or not,
                 * is accepted.
                 */
                private String send_type;
                /**
                 * Primitive int defaulting to 0. It cannot be null, so a missing value and an
                 * explicit 0 look the same to a reader.
                 */
                private int sts;
                /**
                 * The empty-string initializer means a fresh bean answers getVal() with "" instead
                 * of null. setVal(null) still replaces it with null, so this default does not make
                 * val permanently non-null.
                 */
                private String val = "";
                /**
                 * Declared after val but read and written the same way as the other code strings;
                 * it starts as null.
                 */
                private String scate_code;

                /**
                 * Returns the int as stored. A bean that was never given a status reads 0 here.
                 */
                public int getSts() {
                    return sts;
                }

                /**
                 * Accepts any int, including negatives and Integer.MAX_VALUE, without checks.
                 */
                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                /**
                 * Returns "" on a fresh bean, null after setVal(null), and otherwise the last
                 * string passed to setVal.
                 */
                public String getVal() {
                    return val;
                }

                /**
                 * Stores the reference directly. Calling setVal("") restores the initial state,
                 * while setVal(null) leaves val null until the next call.
                 */
                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                /**
                 * Returns the long as stored, or 0L when setRecv_ts has not been called.
                 */
                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                /**
                 * Stores any long with no check against recv_ts, so setPkg_ts(200L) after
                 * setRecv_ts(100L) leaves pkg_ts larger than recv_ts.
                 */
                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Field for field the same as V145Bean, including val starting at "". It is
             * nonetheless a distinct type, so a V046Bean cannot be passed to setV145 or the
             * reverse.
             */
            public static class V046Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Same nine fields and initial values as V046Bean. A fresh instance returns "" from
             * getVal and 0 from getSts, and Integer.parseInt on that "" would throw
             * NumberFormatException.
             */
            public static class V002Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Same layout, with val starting at "". Since no equals is declared, two V146Bean
             * objects holding the same values are still unequal under equals, and both are kept in
             * a HashSet.
             */
            public static class V146Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * First entry class in this holder whose val has no initializer. A fresh V003Bean
             * returns null from getVal, so code that worked on V002Bean's "" default meets null
             * here instead.
             */
            public static class V003Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                /**
                 * No initializer, so val is null until setVal runs. For example, getVal().trim()
                 * on a fresh bean throws NullPointerException, whereas on V002Bean it returns "".
                 */
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Same nine fields, with val starting at "". Setting every field through its setter
             * and reading it back returns exactly the values stored, since no getter transforms
             * its field.
             */
            public static class V147Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Same layout as V003Bean, with val starting as null. Integer.parseInt(getVal()) on a
             * fresh bean throws NumberFormatException, since parseInt rejects null.
             */
            public static class V004Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * val starts at "", as in V147Bean. Its setters may be called in any order, because no
             * field depends on another.
             */
            public static class V148Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * val has no initializer, so it starts as null, as in V004Bean. The two longs start at
             * 0L and sts at 0.
             */
            public static class V005Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard nine-field entry with val starting as null. Its fields carry no link back
             * to the B001 slot that holds it.
             */
            public static class B001Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Differs from the single-value entries in that val holds a list of ValBeanX items,
             * each with its own sts and val. The entry also has its own sts, so a status exists
             * both for the whole entry and for each item, and neither level is derived from the
             * other.
             */
            public static class E026Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String scate_code;
                /**
                 * No initializer, so the list is null on a fresh bean. An empty list and a null
                 * list remain distinguishable, because setVal stores exactly what it receives.
                 */
                private List<ValBeanX> val;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }

                /**
                 * Returns the stored list itself, so adding or removing items on the returned list
                 * changes this bean's contents directly.
                 */
                public List<ValBeanX> getVal() {
                    return val;
                }

                /**
                 * Keeps the caller's list reference, not a copy. Later changes the caller makes
                 * through its own reference appear in getVal, and a list containing null elements
                 * is accepted as is.
                 */
                public void setVal(List<ValBeanX> val) {
                    this.val = val;
                }

                /**
                 * Item type for E026Bean's list, holding a single int sts and a String val that
                 * default to 0 and null. It has the same fields as E015Bean's ValBean but is a
                 * separate type, so items cannot be moved between the two lists without copying.
                 */
                public static class ValBeanX {
                    /**
                     * Defaults to 0 and is independent of the enclosing E026Bean's sts; no code
                     * here compares or combines the two.
                     */
                    private int sts;
                    /**
                     * No initializer, so it is null until setVal runs, unlike several single-value
                     * entries that start val at "".
                     */
                    private String val;

                    public int getSts() {
                        return sts;
                    }

                    public void setSts(int sts) {
                        this.sts = sts;
                    }

                    public String getVal() {
                        return val;
                    }

                    public void setVal(String val) {
                        this.val = val;
                    }
                }
            }

            /**
             * Standard entry with val starting as null. All nine fields have getters and setters,
             * and none of them depends on another.
             */
            public static class V054Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Same layout and defaults as V054Bean. A fresh instance has null in every String
             * field and zero in sts, pkg_ts and recv_ts.
             */
            public static class V010Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting at "". Apart from the type name, that initializer
             * is its only difference from V010Bean, so a fresh V011Bean answers getVal().isEmpty()
             * with true, while V010Bean throws NullPointerException on the same call.
             */
            public static class V011Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * val starts as null here, so reading getV012().getVal() needs a null check even when
             * the entry itself is present.
             */
            public static class V012Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard nine-field entry with val starting as null. Setting val to "" later does
             * not change any other field.
             */
            public static class V156Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting at "". Its pkg_ts and recv_ts setters accept any
             * long, so the pair (0L, 0L) can mean either unset or explicitly zero.
             */
            public static class V014Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting at "". MapDataBean holds one V143Bean at a time
             * through setV143.
             */
            public static class V143Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting at "". Its send_type, pkg_id and three code strings
             * still start as null, so val is the only non-null String on a fresh bean.
             */
            public static class V174Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Same layout as V174Bean, with val starting at "". V173Bean and V174Bean are
             * unrelated types, so a method written for one cannot take the other without an
             * overload or a shared supertype.
             */
            public static class V173Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting at "". With V173Bean and V174Bean it forms three
             * consecutive classes sharing this default, whereas V176Bean and V175Bean, which
             * follow, start val as null.
             */
            public static class V172Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting as null. Its setters work normally on the bean, but
             * MapDataBean has no setV176, so a filled V176Bean has no method here through which it
             * can be stored.
             */
            public static class V176Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting as null. Unlike V176, MapDataBean offers setV175,
             * so an instance built and filled through these setters can be attached.
             */
            public static class V175Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting as null and setters for every field. As with V176,
             * MapDataBean exposes getV067 but no setV067.
             */
            public static class V067Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Read-only entry with nine fields, getters only, no setters and no constructor. A
             * V028Bean made with new therefore keeps its initial values through every method it
             * declares: val is "0", sts is 0, both longs are 0L and the other five Strings are
             * null. scate_code is declared before val, unlike in the setter-bearing classes, but
             * declaration order has no effect on the getters.
             */
            public static class V028Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String scate_code;
                /**
                 * The "0" initializer gives a fresh bean a numeric-looking value, so
                 * Integer.parseInt(getVal()) returns 0 here. The same call on a bean whose val
                 * starts as "" or null throws NumberFormatException.
                 */
                private String val = "0";

                public String getEcate_code() {
                    return ecate_code;
                }

                public int getSts() {
                    return sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                /**
                 * Returns "0" on a bean made with new, since the class declares no method that
                 * changes val.
                 */
                public String getVal() {
                    return val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }
            }

            /**
             * Same read-only shape as V028Bean, with val "0" and no setters; only its type name
             * differs.
             */
            public static class V027Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String scate_code;
                private String val = "0";

                public String getEcate_code() {
                    return ecate_code;
                }

                public int getSts() {
                    return sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public String getVal() {
                    return val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }
            }

            /**
             * Read-only entry identical in fields and defaults to V027Bean. A fresh instance reads
             * "0" from getVal and null from getEcate_code.
             */
            public static class V026Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String scate_code;
                private String val = "0";

                public String getEcate_code() {
                    return ecate_code;
                }

                public int getSts() {
                    return sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public String getVal() {
                    return val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }
            }

            /**
             * Read-only entry with val starting as "0". Because no setter exists, the values its
             * getters return never change after construction through any method this class
             * declares.
             */
            public static class V025Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String scate_code;
                private String val = "0";

                public String getEcate_code() {
                    return ecate_code;
                }

                public int getSts() {
                    return sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public String getVal() {
                    return val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }
            }

            /**
             * Read-only entry matching V025Bean. Since its getters return fields directly,
             * getSts() on a fresh instance returns 0 and getPkg_ts() returns 0L.
             */
            public static class V024Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String scate_code;
                private String val = "0";

                public String getEcate_code() {
                    return ecate_code;
                }

                public int getSts() {
                    return sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public String getVal() {
                    return val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }
            }

            /**
             * Read-only entry with the same nine getters. "0".equals(getVal()) is true for a fresh
             * V023Bean, whereas it is false for setter-bearing beans that start at "".
             */
            public static class V023Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String scate_code;
                private String val = "0";

                public String getEcate_code() {
                    return ecate_code;
                }

                public int getSts() {
                    return sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public String getVal() {
                    return val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }
            }

            /**
             * Read-only entry like the rest of the V021 to V028 group. Any getter may be called at
             * any time and in any order, since none of them has side effects.
             */
            public static class V022Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String scate_code;
                private String val = "0";

                public String getEcate_code() {
                    return ecate_code;
                }

                public int getSts() {
                    return sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public String getVal() {
                    return val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }
            }

            /**
             * Read-only entry heading the V021 to V028 group. Its val initializer "0" is the only
             * field value on a fresh instance that differs from Java's defaults.
             */
            public static class V021Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String scate_code;
                /**
                 * Same "0" default as the other read-only entries, so Long.parseLong(getVal()) on
                 * a fresh V021Bean yields 0L.
                 */
                private String val = "0";

                public String getEcate_code() {
                    return ecate_code;
                }

                public int getSts() {
                    return sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public String getVal() {
                    return val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }
            }

            /**
             * Standard entry with setters for all nine fields and val starting as null. It sits
             * next to V014 in MapDataBean, not within the read-only group.
             */
            public static class V015Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting as null. Every setter simply assigns, so calling
             * setSts(1) twice leaves sts at 1 with no count or history kept.
             */
            public static class V052Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * List-valued entry matching E026Bean in shape, with ValBean items instead of
             * ValBeanX. The entry's own sts is separate from each item's sts, and nothing here
             * derives one from the other.
             */
            public static class E015Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String scate_code;
                /**
                 * Null on a fresh bean. A caller iterating getVal() must check for null first,
                 * because a for-each loop over a null list throws NullPointerException.
                 */
                private List<ValBean> val;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }

                /**
                 * Returns the list held by this bean rather than a copy, so calling clear() on the
                 * result empties the entry's items for every later reader.
                 */
                public List<ValBean> getVal() {
                    return val;
                }

                /**
                 * Stores the caller's list reference. An immutable list such as
                 * Collections.emptyList() is accepted, and any later attempt to add to it through
                 * getVal() would then throw UnsupportedOperationException.
                 */
                public void setVal(List<ValBean> val) {
                    this.val = val;
                }

                /**
                 * Item type for E015Bean's list, holding an int sts that defaults to 0 and a
                 * String val that defaults to null. It is separate from ValBeanX even though both
                 * declare the same two fields.
                 */
                public static class ValBean {

                    /**
                     * Item-level status, independent of E015Bean's own sts. setSts accepts any
                     * int.
                     */
                    private int sts;
                    /**
                     * No initializer, so an item made with new returns null from getVal.
                     */
                    private String val;

                    public int getSts() {
                        return sts;
                    }

                    public void setSts(int sts) {
                        this.sts = sts;
                    }

                    public String getVal() {
                        return val;
                    }

                    public void setVal(String val) {
                        this.val = val;
                    }
                }
            }

            /**
             * Standard entry with val starting as null. It is the first field declared in
             * MapDataBean but behaves like every other nine-field entry with setters.
             */
            public static class A029Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting at "", so a fresh instance stored through setV149
             * gives a getV149().getVal().length() of 0.
             */
            public static class V149Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting as null, as in V008Bean and V009Bean, which are
             * declared after it.
             */
            public static class V006Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting as null. Its nine setters can be called in any
             * order and any number of times, each call overwriting only its own field.
             */
            public static class V008Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Standard entry with val starting at "". Among the entry classes declared after the
             * read-only group, it and V149Bean are the only ones with that default.
             */
            public static class P001Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val = "";
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }

            /**
             * Last entry class, with the standard nine fields and val starting as null. A fresh
             * instance returns null from every String getter and 0 from getSts, getPkg_ts and
             * getRecv_ts.
             */
            public static class V009Bean {

                private String ecate_code;
                private String event_code;
                private String pkg_id;
                private long pkg_ts;
                private long recv_ts;
                private String send_type;
                private int sts;
                private String val;
                private String scate_code;

                public int getSts() {
                    return sts;
                }

                public void setSts(int sts) {
                    this.sts = sts;
                }

                public String getScate_code() {
                    return scate_code;
                }

                public void setScate_code(String scate_code) {
                    this.scate_code = scate_code;
                }

                public String getVal() {
                    return val;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public String getPkg_id() {
                    return pkg_id;
                }

                public void setPkg_id(String pkg_id) {
                    this.pkg_id = pkg_id;
                }

                public String getEvent_code() {
                    return event_code;
                }

                public void setEvent_code(String event_code) {
                    this.event_code = event_code;
                }

                public long getRecv_ts() {
                    return recv_ts;
                }

                public void setRecv_ts(long recv_ts) {
                    this.recv_ts = recv_ts;
                }

                public long getPkg_ts() {
                    return pkg_ts;
                }

                public void setPkg_ts(long pkg_ts) {
                    this.pkg_ts = pkg_ts;
                }

                public String getSend_type() {
                    return send_type;
                }

                public void setSend_type(String send_type) {
                    this.send_type = send_type;
                }

                public String getEcate_code() {
                    return ecate_code;
                }

                /**
                 * Overwrites ecate_code with whatever is passed, null included. Like every other
                 * setter in this class tree it returns nothing, so calls cannot be chained.
                 */
                public void setEcate_code(String ecate_code) {
                    this.ecate_code = ecate_code;
                }
            }
        }
    }
}
