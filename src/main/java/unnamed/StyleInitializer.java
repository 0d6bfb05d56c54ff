/*
 * Builds the whole table of named display styles as DisplayHost objects and links them into small
 * families, where a base style holds another style object as one of its values: under key 1 a
 * style whose name ends in focused or foc, under key 292 one whose name ends in pressed, and under
 * key 3 only in calendar. Each constructor reads Theme fields at the moment it runs, both the
 * shared fill and line objects and any style slot assigned before it. initStyles fills 100 slots,
 * and registerStyles adds 12 more that point only into those slots. registerStyles then makes 113
 * put calls on Theme.styleRegistry covering 112 distinct names, with container3 put twice.
 */
package unnamed;

/**
 * Builds every named theme style as a DisplayHost, stores each in its own static field on Theme
 * (named after the style where other classes read it, styleSlot and its number otherwise), and
 * records them by name in Theme.styleRegistry. Everything here is static. initStyles has to run
 * before registerStyles, because registerStyles reads slots that only initStyles
 * assigns and then registers the slots from both methods.
 */
class StyleInitializer {

    /**
     * Assigns the slots 1 to 101. Each style gets a name, an int, two Theme-level objects
     * that may be null, and two parallel arrays: short keys and Object values, matched by index.
     * In every style here both arrays have the same length, so a key added without a value at the
     * same position would pair every later key with the wrong value. A style that passes another
     * slot as a value reads that field when it is built, so the referenced slot is always assigned
     * earlier in this method. For example, simplefavcontentitem (93) reads 84, which itself reads
     * 63, so 63, 84 and 93 must stay in that order. Moving a base style above its focused or
     * pressed style would hand it whatever the field held at that moment. The Theme rect fields
     * such as whiteFillRect and blueFillRect are read the same way and need their values before
     * this runs.
     */
    protected static final void initStyles() {

        // style slot number 1
        unnamed.Theme.defaultStyle = new unnamed.DisplayHost(
                "default", 0,
                    unnamed.Theme.emptyBackground, unnamed.Theme.emptyDecoration,
                        new short[0], new Object[0]);

        // style slot number 2
        unnamed.Theme.splashStyle = new unnamed.DisplayHost(
                "splash", 3,
                    null, null,
                        new short[] {-6,-16,-14,-17,-15}, new Object[] {new unnamed.Dimension(5, false),
                            new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8)});

        // style slot number 3
        unnamed.Theme.styleSlot3 = new unnamed.DisplayHost(
                "leftcontentbottomcontainerwithpic", 2049,
                    null, null,
                        new short[] {-7,-6,5,4,144,145}, new Object[] {new unnamed.Dimension(5, false), new unnamed.Dimension(0, false), "10%,65%,25%", new Integer(3), new unnamed.Dimension(50, false), new unnamed.Dimension(50, false)});

        // style slot number 4
        unnamed.Theme.styleSlot4 = new unnamed.DisplayHost(
                "inactivetab", 0,
                    new unnamed.RectItem(new unnamed.Color(11124694, false)), null,
                        new short[] {-5,-2,-3,-7,-6,-8,-16,-14,-17,-15}, new Object[] {new unnamed.Dimension(1, false), new unnamed.Dimension(2, false), new unnamed.Dimension(2, false), new unnamed.Dimension(6, false), new unnamed.Dimension(2, false), new unnamed.Dimension(6, false), new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8)});

        // style slot number 5
        unnamed.Theme.calendarWeekdayStyle = new unnamed.DisplayHost(
                "calendarweekday", 3,
                    null, null,
                        new short[] {-14,58}, new Object[] {new Integer(3), new unnamed.Dimension(12, true)});

        // style slot number 6
        unnamed.Theme.styleSlot6 = new unnamed.DisplayHost(
                "menubar", 0,
                    unnamed.Theme.gradientBlueGrey, unnamed.Theme.menuBarLineRect,
                        null, null);

        // style slot number 7
        unnamed.Theme.styleSlot7 = new unnamed.DisplayHost(
                "browsertextitalic", 0,
                    null, null,
                        new short[] {209,-14}, new Object[] {Boolean.FALSE, new Integer(2)});

        // style slot number 8
        unnamed.Theme.styleSlot8 = new unnamed.DisplayHost(
                "tableview", 16,
                    null, null,
                        new short[] {-6,-16,-14,-17,-15,5,4}, new Object[] {new unnamed.Dimension(0, false), new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8), "100%", new Integer(1)});

        // style slot number 9
        unnamed.Theme.styleSlot9 = new unnamed.DisplayHost(
                "info", 2,
                    new unnamed.Shadow(-922746881), null,
                        new short[] {-3,-4,-6,-15}, new Object[] {new unnamed.Dimension(10, false), new unnamed.Dimension(4, false), new unnamed.Dimension(2, false), new Integer(8)});

        // style slot number 10
        unnamed.Theme.globalAlertContainerInsideStyle = new unnamed.DisplayHost(
                "globalalertcontainerinside", 0,
                    unnamed.Theme.puffedWhiteRect, unnamed.Theme.dottedLineRect,
                        new short[] {-10,-9,-5}, new Object[] {new unnamed.Dimension(5, false), new unnamed.Dimension(5, false), new unnamed.Dimension(10, false)});

        // style slot number 11
        unnamed.Theme.styleSlot11 = new unnamed.DisplayHost(
                "leftcommand", 0,
                    null, null,
                        new short[] {-17,-15}, new Object[] {new unnamed.Color(13624565, false), new Integer(8)});

        // style slot number 12
        unnamed.Theme.styleSlot12 = new unnamed.DisplayHost(
                "browseroptionitem", 0,
                    null, null,
                        new short[] {209}, new Object[] {Boolean.FALSE});

        // style slot number 13
        unnamed.Theme.styleSlot13 = new unnamed.DisplayHost(
                "leftcontentbottomcontainer", 2049,
                    null, null,
                        new short[] {-7,-6,5,4,144}, new Object[] {new unnamed.Dimension(5, false), new unnamed.Dimension(0, false), "10%,90%", new Integer(2), new unnamed.Dimension(20, false)});

        // style slot number 14
        unnamed.Theme.styleSlot14 = new unnamed.DisplayHost(
                "mainscreen", 2067,
                    unnamed.Theme.whiteFillRect, null,
                        new short[] {5,4}, new Object[] {"100%", new Integer(1)});

        // style slot number 15
        unnamed.Theme.styleSlot15 = new unnamed.DisplayHost(
                "locationcontainer", 2065,
                    null, null,
                        new short[] {-6,-8,-16,-14,-17,-15}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(5, false), new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8)});

        // style slot number 16
        unnamed.Theme.defaultTableStyle = new unnamed.DisplayHost(
                "defaulttable", 3,
                    null, null,
                        new short[] {-11,-6,32713}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new unnamed.Dimension(0, false)});

        // style slot number 17
        unnamed.Theme.styleSlot17 = new unnamed.DisplayHost(
                "activetab", 0,
                    new unnamed.RectItem(new unnamed.Color(5863573, false)), null,
                        new short[] {-7,-6,-8,-9,-16,-14,-17,-15}, new Object[] {new unnamed.Dimension(10, false), new unnamed.Dimension(3, false), new unnamed.Dimension(10, false), new unnamed.Dimension(5, false), new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8)});

        // style slot number 18
        unnamed.Theme.styleSlot18 = new unnamed.DisplayHost(
                "browsertext", 0,
                    null, null,
                        new short[] {209}, new Object[] {Boolean.FALSE});

        // style slot number 19
        unnamed.Theme.imageStyle = new unnamed.DisplayHost(
                "image", 2051,
                    null, null,
                        new short[] {32713,-6}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(0, false)});

        // style slot number 20
        unnamed.Theme.styleSlot20 = new unnamed.DisplayHost(
                "middlecommand", 3,
                    null, null,
                        new short[] {-17,-15}, new Object[] {new unnamed.Color(13624565, false), new Integer(8)});

        // style slot number 21
        unnamed.Theme.styleSlot21 = new unnamed.DisplayHost(
                "browserchoicegroupexclusive", 0,
                    null, null,
                        new short[] {209}, new Object[] {Boolean.FALSE});

        // style slot number 22
        unnamed.Theme.styleSlot22 = new unnamed.DisplayHost(
                "globalalertcontainer", 10240,
                    new unnamed.RectItem(new unnamed.Color(8421504, false)), null,
                        new short[] {-7,-8}, new Object[] {new unnamed.Dimension(5, false), new unnamed.Dimension(5, false)});

        // style slot number 23
        unnamed.Theme.styleSlot23 = new unnamed.DisplayHost(
                "browserradio", 0,
                    null, null,
                        new short[] {209}, new Object[] {Boolean.FALSE});

        // style slot number 24
        unnamed.Theme.styleSlot24 = new unnamed.DisplayHost(
                "browsertextcode", 0,
                    null, null,
                        new short[] {209,-16}, new Object[] {Boolean.FALSE, new Integer(32)});

        // style slot number 25
        unnamed.Theme.styleSlot25 = new unnamed.DisplayHost(
                "browserchoicegroupmultiple", 0,
                    null, null,
                        new short[] {209}, new Object[] {Boolean.FALSE});

        // style slot number 26
        unnamed.Theme.styleSlot26 = new unnamed.DisplayHost(
                "leftcontenttopcontainer", 6160,
                    null, null,
                        new short[] {226,-7,-6,-8,-9,-16,-14,-17,-15,4}, new Object[] {new unnamed.Dimension(100, true), new unnamed.Dimension(5, false), new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new unnamed.Dimension(2, false), new Integer(0), new Integer(1), new unnamed.Color(11124694, false), new Integer(8), new Integer(1)});

        // style slot number 27
        unnamed.Theme.styleSlot27 = new unnamed.DisplayHost(
                "browsertextbolditalic", 0,
                    null, null,
                        new short[] {209,-14}, new Object[] {Boolean.FALSE, new Integer(3)});

        // style slot number 28
        unnamed.Theme.styleSlot28 = new unnamed.DisplayHost(
                "leftcontentcontainer", 6161,
                    null, null,
                        new short[] {-6}, new Object[] {new unnamed.Dimension(0, false)});

        // style slot number 29
        unnamed.Theme.styleSlot29 = new unnamed.DisplayHost(
                "browsertextbold", 0,
                    null, null,
                        new short[] {209,-14,-17}, new Object[] {Boolean.FALSE, new Integer(1), new unnamed.Color(0, false)});

        // style slot number 30
        unnamed.Theme.styleSlot30 = new unnamed.DisplayHost(
                "timecontainer", 17,
                    null, null,
                        new short[] {-6,-16,-14,-17,-15}, new Object[] {new unnamed.Dimension(0, false), new Integer(0), new Integer(1), new unnamed.Color(0, false), new Integer(8)});

        // style slot number 31
        unnamed.Theme.titleStyle = new unnamed.DisplayHost(
                "title", 2099,
                    unnamed.Theme.gradientGreyBlue, unnamed.Theme.blackLineRect,
                        new short[] {369,88,387,-6,-16,-14,-17,-15}, new Object[] {new Integer(3), new unnamed.Timing(), new Integer(2000), new unnamed.Dimension(3, false), new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8)});

        // style slot number 32
        unnamed.Theme.styleSlot32 = new unnamed.DisplayHost(
                "browseroption", 2049,
                    null, null,
                        new short[] {209}, new Object[] {Boolean.FALSE});

        // style slot number 33
        unnamed.Theme.styleSlot33 = new unnamed.DisplayHost(
                "scrollbar", 0,
                    null, null,
                        new short[] {119,303,120,31}, new Object[] {new unnamed.Dimension(3, false), Boolean.TRUE, new unnamed.Color(0, false), new unnamed.Dimension(80, true)});

        // style slot number 34
        unnamed.Theme.styleSlot34 = new unnamed.DisplayHost(
                "browser", 0,
                    null, null,
                        new short[] {209}, new Object[] {Boolean.FALSE});

        // style slot number 35
        unnamed.Theme.styleSlot35 = new unnamed.DisplayHost(
                "sexyleftcolorcontainer", 0,
                    null, null,
                        new short[] {-6,32713,227,144,58,145}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false), new unnamed.Dimension(5, false), new unnamed.Dimension(60, false)});

        // style slot number 36
        unnamed.Theme.styleSlot36 = new unnamed.DisplayHost(
                "rssdescriptionalert", 0,
                    null, null,
                        new short[] {209}, new Object[] {Boolean.FALSE});

        // style slot number 37
        unnamed.Theme.ipTitleStyle = new unnamed.DisplayHost(
                "iptitle", 1,
                    null, null,
                        new short[] {-16,-14,-15}, new Object[] {new Integer(0), new Integer(0), new Integer(8)});

        // style slot number 38
        unnamed.Theme.styleSlot38 = new unnamed.DisplayHost(
                "rightpicturecontainer", 1026,
                    null, null,
                        new short[] {-10,-6,-3,-4,144,59}, new Object[] {new unnamed.Dimension(3, false), new unnamed.Dimension(0, false), new unnamed.Dimension(5, false), new unnamed.Dimension(2, false), new unnamed.Dimension(50, false), new unnamed.Dimension(60, false)});

        // style slot number 39
        unnamed.Theme.styleSlot39 = new unnamed.DisplayHost(
                "tabbar", 2048,
                    new unnamed.RectItem(new unnamed.Color(16777215, false)), null,
                        new short[] {-10,155,158,156}, new Object[] {new unnamed.Dimension(0, false), "/arrow-left.png", Boolean.TRUE, "/arrow-right.png"});

        // style slot number 40
        unnamed.Theme.styleSlot40 = new unnamed.DisplayHost(
                "star", 51,
                    null, null,
                        null, null);

        // style slot number 41
        unnamed.Theme.styleSlot41 = new unnamed.DisplayHost(
                "rightcommand", 2,
                    null, null,
                        new short[] {-17,-15}, new Object[] {new unnamed.Color(13624565, false), new Integer(8)});

        // style slot number 42
        unnamed.Theme.calendarFormStyle = new unnamed.DisplayHost(
                "calendarform", 19,
                    null, null,
                        new short[] {-9}, new Object[] {new unnamed.Dimension(3, false)});

        // style slot number 43
        unnamed.Theme.styleSlot43 = new unnamed.DisplayHost(
                "browsercheckbox", 0,
                    null, null,
                        new short[] {209}, new Object[] {Boolean.FALSE});

        // style slot number 45
        unnamed.Theme.styleSlot45 = new unnamed.DisplayHost(
                "label", 1,
                    null, null,
                        new short[] {-6,-14,-17,-15}, new Object[] {new unnamed.Dimension(2, false), new Integer(1), new unnamed.Color(16777215, false), new Integer(8)});

        // style slot number 46
        unnamed.Theme.styleSlot46 = new unnamed.DisplayHost(
                "container3", 2049,
                    null, null,
                        new short[] {4,-6}, new Object[] {new Integer(3), new unnamed.Dimension(3, false)});

        // style slot number 47
        unnamed.Theme.styleSlot47 = new unnamed.DisplayHost(
                "calendarfocused", 2048,
                    null, null,
                        null, null);

        // style slot number 48
        unnamed.Theme.styleSlot48 = new unnamed.DisplayHost(
                "mainitemfocused", 2097,
                    unnamed.Theme.blueFillRect, null,
                        new short[] {-16,-14,-17,-15,32713,-6}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(0, false), new unnamed.Dimension(5, false)});

        // style slot number 49
        unnamed.Theme.styleSlot49 = new unnamed.DisplayHost(
                "actinfoalertlinknamefocused", 10289,
                    null, null,
                        new short[] {-16,-14,-17,-15,-7,144}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(5, false), new unnamed.Dimension(60, false)});

        // style slot number 50
        unnamed.Theme.styleSlot50 = new unnamed.DisplayHost(
                "werbungbannerfocused", 2097,
                    unnamed.Theme.whiteFillRect, null,
                        new short[] {369,88,387,32713,-6}, new Object[] {new Integer(4), new unnamed.Timing(), new Integer(2000), new unnamed.Dimension(0, false), new unnamed.Dimension(5, false)});

        // style slot number 51
        unnamed.Theme.styleSlot51 = new unnamed.DisplayHost(
                "smallstarfocused", 51,
                    unnamed.Theme.blueFillRect, null,
                        new short[] {-6,32713,227,144,58,145}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(10, true), new unnamed.Dimension(30, false)});

        // style slot number 52
        unnamed.Theme.styleSlot52 = new unnamed.DisplayHost(
                "mainstringitemfocused", 2097,
                    unnamed.Theme.blueFillRect, null,
                        new short[] {-16,-14,-17,-15,32713,-6}, new Object[] {new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8), new unnamed.Dimension(0, false), new unnamed.Dimension(5, false)});

        // style slot number 53
        unnamed.Theme.styleSlot53 = new unnamed.DisplayHost(
                "webcontentitempressed", 2097,
                    unnamed.Theme.blueFillRect, unnamed.Theme.blueLineRect,
                        new short[] {-16,-14,-17,-15,7,144,145,32713,-6}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8), new Integer(0), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(0, false), new unnamed.Dimension(5, false)});

        // style slot number 54
        unnamed.Theme.styleSlot54 = new unnamed.DisplayHost(
                "outcontainerpressed", 0,
                    unnamed.Theme.blueFillRect, unnamed.Theme.blackLineRect,
                        new short[] {359,-6,32713,227,144,145,4}, new Object[] {Boolean.TRUE, new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false), new Integer(3)});

        // style slot number 55
        unnamed.Theme.styleSlot55 = new unnamed.DisplayHost(
                "calendardayfocused", 2,
                    new unnamed.RectItem(new unnamed.Color(2236962, false)), null,
                        new short[] {-14,-17,-6}, new Object[] {new Integer(2), new unnamed.Color(15724527, false), new unnamed.Dimension(2, false)});

        // style slot number 56
        unnamed.Theme.styleSlot56 = new unnamed.DisplayHost(
                "locationstringsexyfocused", 2081,
                    null, null,
                        new short[] {-16,-14,-17,-15,-7,369,150}, new Object[] {new Integer(0), new Integer(0), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(0, false), new Integer(1), Boolean.TRUE});

        // style slot number 57
        unnamed.Theme.styleSlot57 = new unnamed.DisplayHost(
                "mainstringitempressed", 2097,
                    unnamed.Theme.blueFillRect, null,
                        new short[] {-16,-14,-17,-15,32713,-6}, new Object[] {new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8), new unnamed.Dimension(0, false), new unnamed.Dimension(5, false)});

        // style slot number 58
        unnamed.Theme.styleSlot58 = new unnamed.DisplayHost(
                "globalactinfoalertcontainerfocused", 2051,
                    unnamed.Theme.blueFillRect, unnamed.Theme.blueLineRect,
                        new short[] {-16,-14,-17,-15,381,359,227,144,145,-6,32713,5,4}, new Object[] {new Integer(0), new Integer(0), new unnamed.Color(16777215, false), new Integer(8), Boolean.TRUE, Boolean.TRUE, new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), "10%,90%", new Integer(2)});

        // style slot number 59
        unnamed.Theme.styleSlot59 = new unnamed.DisplayHost(
                "calendarcurrentdayfocused", 2,
                    new unnamed.RectItem(new unnamed.Color(1157649, false)), null,
                        new short[] {-14,-17,-6}, new Object[] {new Integer(2), new unnamed.Color(16777215, false), new unnamed.Dimension(2, false)});

        // style slot number 60
        unnamed.Theme.styleSlot60 = new unnamed.DisplayHost(
                "locationstringfocused", 2066,
                    null, null,
                        new short[] {369,150,-16,-14,-17,-15}, new Object[] {new Integer(3), Boolean.TRUE, new Integer(0), new Integer(0), new unnamed.Color(16777215, false), new Integer(8)});

        // style slot number 61
        unnamed.Theme.styleSlot61 = new unnamed.DisplayHost(
                "globalwerbungcontainerinsidefocused", 0,
                    unnamed.Theme.blueFillRect, unnamed.Theme.dottedLineRect,
                        new short[] {-10,-9,-5}, new Object[] {new unnamed.Dimension(5, false), new unnamed.Dimension(5, false), new unnamed.Dimension(10, false)});

        // style slot number 62
        unnamed.Theme.styleSlot62 = new unnamed.DisplayHost(
                "browserinputfoc", 2049,
                    null, new unnamed.Border(1321040, 2, 10, 10),
                        new short[] {-6,209}, new Object[] {new unnamed.Dimension(1, false), Boolean.FALSE});

        // style slot number 63
        unnamed.Theme.styleSlot63 = new unnamed.DisplayHost(
                "mainitempressed", 2097,
                    unnamed.Theme.blueFillRect, null,
                        new short[] {369,88,387,-16,-14,-17,-15,32713,-6}, new Object[] {new Integer(3), new unnamed.Timing(), new Integer(2000), new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(0, false), new unnamed.Dimension(5, false)});

        // style slot number 64
        unnamed.Theme.styleSlot64 = new unnamed.DisplayHost(
                "simplecontentitempressed", 2097,
                    unnamed.Theme.blueFillRect, unnamed.Theme.blueLineRect,
                        new short[] {-16,-14,-17,-15,144,145,-7,-6,32713}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(35, false), new unnamed.Dimension(5, false), new unnamed.Dimension(0, false)});

        // style slot number 65
        unnamed.Theme.styleSlot65 = new unnamed.DisplayHost(
                "calendarmonth", 2051,
                    null, null,
                        new short[] {-14,-17,-15,190,191}, new Object[] {new Integer(1), new unnamed.Color(2236962, false), new Integer(8), "/arrow-left.png", "/arrow-right.png"});

        // style slot number 66
        unnamed.Theme.styleSlot66 = new unnamed.DisplayHost(
                "sexystarfocused", 51,
                    unnamed.Theme.blueFillRect, null,
                        new short[] {-6,32713,227,144,58,145}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false), new unnamed.Dimension(10, true), new unnamed.Dimension(60, false)});

        // style slot number 67
        unnamed.Theme.styleSlot67 = new unnamed.DisplayHost(
                "actnameincontainerpressed", 2097,
                    null, null,
                        new short[] {-16,-14,-17,-15,-7}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(5, false)});

        // style slot number 68
        unnamed.Theme.styleSlot68 = new unnamed.DisplayHost(
                "locationstringsexypressed", 2081,
                    null, null,
                        new short[] {-16,-14,-17,-15,-7,369,150}, new Object[] {new Integer(0), new Integer(0), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(0, false), new Integer(1), Boolean.TRUE});

        // style slot number 69
        unnamed.Theme.styleSlot69 = new unnamed.DisplayHost(
                "simplecontentitemfocused", 2097,
                    unnamed.Theme.blueFillRect, unnamed.Theme.blueLineRect,
                        new short[] {-16,-14,-17,-15,144,145,-7,-6,32713}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(35, false), new unnamed.Dimension(5, false), new unnamed.Dimension(0, false)});

        // style slot number 70
        unnamed.Theme.styleSlot70 = new unnamed.DisplayHost(
                "innercontainerfocused", 2096,
                    unnamed.Theme.blueFillRect, null,
                        new short[] {359,-6,32713,227,144,145}, new Object[] {Boolean.TRUE, new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false)});

        // style slot number 71
        unnamed.Theme.styleSlot71 = new unnamed.DisplayHost(
                "outcontainerfocused", 0,
                    unnamed.Theme.greyFillRect, unnamed.Theme.blackLineRect,
                        new short[] {359,-6,32713,227,144,145,4}, new Object[] {Boolean.TRUE, new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false), new Integer(3)});

        // style slot number 72
        unnamed.Theme.styleSlot72 = new unnamed.DisplayHost(
                "browserlinkfoc", 0,
                    null, null,
                        new short[] {209,-10,-8,-14,-17}, new Object[] {Boolean.FALSE, new unnamed.Dimension(1, false), new unnamed.Dimension(1, false), new Integer(1), new unnamed.Color(16711680, false)});

        // style slot number 73
        unnamed.Theme.styleSlot73 = new unnamed.DisplayHost(
                "actnamesexyfocused", 2065,
                    null, null,
                        new short[] {369,88,387,-16,-14,-17,-15,-7,-8}, new Object[] {new Integer(3), new unnamed.Timing(), new Integer(2000), new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(0, false), new unnamed.Dimension(10, true)});

        // style slot number 74
        unnamed.Theme.styleSlot74 = new unnamed.DisplayHost(
                "calendardayinactivefocused", 2,
                    new unnamed.RectItem(new unnamed.Color(6710886, false)), null,
                        new short[] {-14,-17,-6}, new Object[] {new Integer(2), new unnamed.Color(16777215, false), new unnamed.Dimension(2, false)});

        // style slot number 75
        unnamed.Theme.styleSlot75 = new unnamed.DisplayHost(
                "timestringsexypressed", 2097,
                    null, null,
                        new short[] {-16,-14,-17,-15,-7,369,150}, new Object[] {new Integer(0), new Integer(0), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(0, false), new Integer(1), Boolean.TRUE});

        // style slot number 76
        unnamed.Theme.styleSlot76 = new unnamed.DisplayHost(
                "webcontentitemfocused", 2097,
                    unnamed.Theme.blueFillRect, unnamed.Theme.blueLineRect,
                        new short[] {-16,-14,-17,-15,7,144,145,32713,-6}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8), new Integer(0), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(0, false), new unnamed.Dimension(5, false)});

        // style slot number 77
        unnamed.Theme.styleSlot77 = new unnamed.DisplayHost(
                "searchtextfieldfocused", 2065,
                    new unnamed.RectItem(new unnamed.Color(11124694, false)), new unnamed.Outline(5863573, 1),
                        new short[] {150,369,-16,-14,-17,-15}, new Object[] {Boolean.FALSE, new Integer(1), new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8)});

        // style slot number 78
        unnamed.Theme.styleSlot78 = new unnamed.DisplayHost(
                "actnameincontainerfocused", 2097,
                    null, null,
                        new short[] {-16,-14,-17,-15,-7}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(5, false)});

        // style slot number 79
        unnamed.Theme.styleSlot79 = new unnamed.DisplayHost(
                "actinfoalertlinknamepressed", 10289,
                    null, null,
                        new short[] {-16,-14,-17,-15,-7,144}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(5, false), new unnamed.Dimension(60, false)});

        // style slot number 80
        unnamed.Theme.styleSlot80 = new unnamed.DisplayHost(
                "werbungscrolltextfocused", 3,
                    null, null,
                        new short[] {32713,-10,-16,-14,-17,-15,369}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8), new Integer(3)});

        // style slot number 81
        unnamed.Theme.styleSlot81 = new unnamed.DisplayHost(
                "browserchoicegrouppopupfocused", 0,
                    new unnamed.RectItem(new unnamed.Color(12632256, false)), null,
                        new short[] {209}, new Object[] {Boolean.FALSE});

        // style slot number 82
        unnamed.Theme.styleSlot82 = new unnamed.DisplayHost(
                "centeredcellfocused", 0,
                    null, null,
                        new short[] {-6,32713}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(0, false)});

        // style slot number 83
        unnamed.Theme.styleSlot83 = new unnamed.DisplayHost(
                "timestringsexyfocused", 2097,
                    null, null,
                        new short[] {-16,-14,-17,-15,-7,369,150}, new Object[] {new Integer(0), new Integer(0), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(0, false), new Integer(1), Boolean.TRUE});

        // style slot number 84
        unnamed.Theme.styleSlot84 = new unnamed.DisplayHost(
                "simplefavcontentitemfocused", 2097,
                    unnamed.Theme.blueFillRect, unnamed.Theme.blueLineRect,
                        new short[] {-16,-14,-17,-15,144,145,32713,-6,292}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(16777215, false), new Integer(8), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(0, false), new unnamed.Dimension(5, false), unnamed.Theme.styleSlot63});

        // style slot number 85
        unnamed.Theme.styleSlot85 = new unnamed.DisplayHost(
                "actnamesexy", 2065,
                    null, null,
                        new short[] {369,-7,-8,-16,-14,-17,-15,1}, new Object[] {new Integer(1), new unnamed.Dimension(0, false), new unnamed.Dimension(10, true), new Integer(0), new Integer(1), new unnamed.Color(0, false), new Integer(8), unnamed.Theme.styleSlot73});

        // style slot number 86
        unnamed.Theme.styleSlot86 = new unnamed.DisplayHost(
                "browserchoicegrouppopup", 0,
                    new unnamed.RectItem(new unnamed.Color(16777215, false)), null,
                        new short[] {209,1}, new Object[] {Boolean.FALSE, unnamed.Theme.styleSlot81});

        // style slot number 87
        unnamed.Theme.mainStringItemStyle = new unnamed.DisplayHost(
                "mainstringitem", 2097,
                    unnamed.Theme.whiteFillRect, null,
                        new short[] {-16,-14,-17,-15,1,292,32713,-6}, new Object[] {new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8), unnamed.Theme.styleSlot52, unnamed.Theme.styleSlot57, new unnamed.Dimension(0, false), new unnamed.Dimension(5, false)});

        // style slot number 88
        unnamed.Theme.actNameInContainerStyle = new unnamed.DisplayHost(
                "actnameincontainer", 2097,
                    null, null,
                        new short[] {-7,-16,-14,-17,-15,1,292}, new Object[] {new unnamed.Dimension(5, false), new Integer(0), new Integer(1), new unnamed.Color(0, false), new Integer(8), unnamed.Theme.styleSlot78, unnamed.Theme.styleSlot67});

        // style slot number 89
        unnamed.Theme.styleSlot89 = new unnamed.DisplayHost(
                "mainitem", 2097,
                    unnamed.Theme.whiteFillRect, null,
                        new short[] {32713,-6,-16,-14,-17,-15,1,292}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(5, false), new Integer(0), new Integer(1), new unnamed.Color(0, false), new Integer(8), unnamed.Theme.styleSlot48, unnamed.Theme.styleSlot63});

        // style slot number 90
        unnamed.Theme.styleSlot90 = new unnamed.DisplayHost(
                "locationstring", 2066,
                    null, null,
                        new short[] {369,150,-16,-14,-17,-15,1}, new Object[] {new Integer(1), Boolean.TRUE, new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8), unnamed.Theme.styleSlot60});

        // style slot number 91
        unnamed.Theme.styleSlot91 = new unnamed.DisplayHost(
                "werbungbanner", 2097,
                    unnamed.Theme.whiteFillRect, null,
                        new short[] {369,88,387,32713,-6,1}, new Object[] {new Integer(4), new unnamed.Timing(), new Integer(2000), new unnamed.Dimension(0, false), new unnamed.Dimension(5, false), unnamed.Theme.styleSlot50});

        // style slot number 92
        unnamed.Theme.styleSlot92 = new unnamed.DisplayHost(
                "sexystar", 51,
                    unnamed.Theme.whiteFillRect, null,
                        new short[] {-6,32713,227,144,58,145,1}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false), new unnamed.Dimension(10, true), new unnamed.Dimension(60, false), unnamed.Theme.styleSlot66});

        // style slot number 93
        unnamed.Theme.styleSlot93 = new unnamed.DisplayHost(
                "simplefavcontentitem", 2097,
                    unnamed.Theme.whiteFillRect, unnamed.Theme.blueLineRect,
                        new short[] {-16,-14,-17,-15,144,145,1,32713,-6,292}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(0, false), new Integer(8), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), unnamed.Theme.styleSlot84, new unnamed.Dimension(0, false), new unnamed.Dimension(5, false), unnamed.Theme.styleSlot63});

        // style slot number 94
        unnamed.Theme.styleSlot94 = new unnamed.DisplayHost(
                "globalwerbungcontainerinside", 0,
                    unnamed.Theme.puffedWhiteRect, unnamed.Theme.dottedLineRect,
                        new short[] {1,-10,-9,-5}, new Object[] {unnamed.Theme.styleSlot61, new unnamed.Dimension(5, false), new unnamed.Dimension(5, false), new unnamed.Dimension(10, false)});

        // style slot number 95
        unnamed.Theme.calendarDayStyle = new unnamed.DisplayHost(
                "calendarday", 2,
                    null, null,
                        new short[] {-6,-14,-17,1}, new Object[] {new unnamed.Dimension(2, false), new Integer(2), new unnamed.Color(2236962, false), unnamed.Theme.styleSlot55});

        // style slot number 96
        unnamed.Theme.webContentItemStyle = new unnamed.DisplayHost(
                "webcontentitem", 2097,
                    unnamed.Theme.whiteFillRect, unnamed.Theme.blueLineRect,
                        new short[] {-16,-14,-17,-15,7,144,145,1,292,32713,-6}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(0, false), new Integer(8), new Integer(0), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), unnamed.Theme.styleSlot76, unnamed.Theme.styleSlot53, new unnamed.Dimension(0, false), new unnamed.Dimension(5, false)});

        // style slot number 97
        unnamed.Theme.styleSlot97 = new unnamed.DisplayHost(
                "werbungscrolltext", 3,
                    null, null,
                        new short[] {32713,-10,-16,-14,-17,-15,369,1}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8), new Integer(3), unnamed.Theme.styleSlot80});

        // style slot number 98
        unnamed.Theme.calendarCurrentDayStyle = new unnamed.DisplayHost(
                "calendarcurrentday", 2,
                    new unnamed.RectItem(new unnamed.Color(8978312, false)), null,
                        new short[] {1,-6,-14,-17}, new Object[] {unnamed.Theme.styleSlot59, new unnamed.Dimension(2, false), new Integer(2), new unnamed.Color(2236962, false)});

        // style slot number 99
        unnamed.Theme.styleSlot99 = new unnamed.DisplayHost(
                "globalactinfoalertcontainer", 2051,
                    unnamed.Theme.whiteFillRect, unnamed.Theme.blueLineRect,
                        new short[] {381,359,227,144,145,-6,32713,5,4,-16,-14,-17,-15,1}, new Object[] {Boolean.TRUE, Boolean.TRUE, new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), "10%,90%", new Integer(2), new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8), unnamed.Theme.styleSlot58});

        // style slot number 100
        unnamed.Theme.styleSlot100 = new unnamed.DisplayHost(
                "locationstringsexy", 2081,
                    null, null,
                        new short[] {-7,369,150,-16,-14,-17,-15,1,292}, new Object[] {new unnamed.Dimension(0, false), new Integer(1), Boolean.TRUE, new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8), unnamed.Theme.styleSlot56, unnamed.Theme.styleSlot68});

        // style slot number 101
        unnamed.Theme.searchTextFieldStyle = new unnamed.DisplayHost(
                "searchtextfield", 2065,
                    null, new unnamed.Outline(5863573, 1),
                        new short[] {150,369,-16,-14,-17,-15,1}, new Object[] {Boolean.FALSE, new Integer(1), new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8), unnamed.Theme.styleSlot77});
    }

    /**
     * Runs in two phases. It first builds twelve more styles, each of which takes its key-1 value,
     * and where present its key-292 or key-3 value, from a slot that initStyles assigned. It then
     * writes every style into Theme.styleRegistry by name. None of the twelve reads a field that
     * another of the twelve assigns, so their order among themselves does not change what they
     * capture. Static reference fields start as null, so running this before initStyles would hand
     * the twelve null nested values and make the puts read null fields. A second call builds
     * twelve fresh objects for these fields and repeats all 113 puts.
     */
    protected static final void registerStyles() {

        // Copies the dimension layout of smallstarfocused (51) key for key: -6 and 32713 at
        // Dimension(0, false), 227, 144 and 145 at 30, and 58 at Dimension(10, true). Both share
        // the int 51. The only differences are whiteFillRect in place of blueFillRect and the
        // extra key 1 that points at 51. sexystar (92) and sexystarfocused (66) pair the same way
        // at 60. styleSlot113 is built first here although its number is the highest, and no
        // construction reads it, so its position carries no dependency.
        unnamed.Theme.styleSlot113 = new DisplayHost(
                "smallstar", 51,
                    unnamed.Theme.whiteFillRect, null,
                        new short[] {-6,32713,227,144,58,145,1}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(10, true), new unnamed.Dimension(30, false), unnamed.Theme.styleSlot51});

        // Matches innercontainerfocused (70) on every shared key: 359 at Boolean.TRUE, -6 and
        // 32713 at zero, and 227, 144 and 145 at 60. It also shares the int 2096. Only the fill
        // differs, whiteFillRect here and blueFillRect in 70, plus the key 1 that links them.
        // Unlike outcontainer, this family has no key 4, no decoration object and no pressed style
        // under 292.
        unnamed.Theme.styleSlot102 = new DisplayHost(
                "innercontainer", 2096,
                    unnamed.Theme.whiteFillRect, null,
                        new short[] {359,-6,32713,227,144,145,1}, new Object[] {Boolean.TRUE, new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false), unnamed.Theme.styleSlot70});

        // Takes timestringsexyfocused (83) under key 1 and timestringsexypressed (75) under key
        // 292. Those two are built with identical arguments apart from their names. They differ
        // from this base only in -17, Color(16777215) against Color(0), and in array order: the
        // base lists -7, 369 and 150 first, while the variants list them last. Because values pair
        // by index, moving a key means moving its value to the same position. locationstringsexy
        // (100) has the same shape with the int 2081 instead of 2097.
        unnamed.Theme.styleSlot103 = new DisplayHost(
                "timestringsexy", 2097,
                    null, null,
                        new short[] {-7,369,150,-16,-14,-17,-15,1,292}, new Object[] {new unnamed.Dimension(0, false), new Integer(1), Boolean.TRUE, new Integer(0), new Integer(0), new unnamed.Color(0, false), new Integer(8), unnamed.Theme.styleSlot83, unnamed.Theme.styleSlot75});

        // The only style that stores a nested style under key 3, calendarmonth (65), next to
        // calendarfocused (47) under key 1. calendarfocused is built with null for both arrays and
        // both Theme objects, so it contributes only its name and its int 2048, which equals
        // calendar's own. calendarmonth's int is 2051, so this is the one link in the class where
        // the nested style's int differs from the holder's. Every key-1 and key-292 link has
        // matching ints.
        unnamed.Theme.calendarStyle = new DisplayHost(
                "calendar", 2048,
                    null, null,
                        new short[] {3,1}, new Object[] {unnamed.Theme.styleSlot65, unnamed.Theme.styleSlot47});

        // Pairs with browserinputfoc (62). Both use a Border whose last two arguments are 10 and
        // 10. The focused one raises the second Border argument from 1 to 2, while -6 drops from
        // Dimension(2, false) to Dimension(1, false), so the two numbers add up to 3 in both
        // styles. The arrays list 209 and -6 in opposite orders, and the values are moved along
        // with their keys.
        unnamed.Theme.styleSlot105 = new DisplayHost(
                "browserinput", 2049,
                    null, new unnamed.Border(1987926, 1, 10, 10),
                        new short[] {209,-6,1}, new Object[] {Boolean.FALSE, new unnamed.Dimension(2, false), unnamed.Theme.styleSlot62});

        // The Color number 6710886 that this style puts under -17 is the one its focused style
        // (74) uses inside its RectItem, while 74 switches -17 to Color(16777215). calendarday
        // (95) and calendardayfocused (55) follow the same swap with 2236962, except that 55
        // switches -17 to Color(15724527). All four keep -14 at Integer(2), -6 at Dimension(2,
        // false) and the int 2.
        unnamed.Theme.calendarDayInactiveStyle = new DisplayHost(
                "calendardayinactive", 2,
                    null, null,
                        new short[] {-14,-17,1,-6}, new Object[] {new Integer(2), new unnamed.Color(6710886, false), unnamed.Theme.styleSlot74, new unnamed.Dimension(2, false)});

        // Key 1 carries browserlinkfoc (72). Both keep 209 with Boolean.FALSE and the same -10, -8 and
        // -14 values; only the -17 Color differs.
        unnamed.Theme.styleSlot107 = new DisplayHost(
                "browserlink", 0,
                    null, null,
                        new short[] {209,-10,-8,-14,-17,1}, new Object[] {Boolean.FALSE, new unnamed.Dimension(1, false), new unnamed.Dimension(1, false), new Integer(1), new unnamed.Color(255, false), unnamed.Theme.styleSlot72});

        // Holds exactly the values of centeredcellfocused (82): null for both Theme objects, the
        // int 0, and -6 and 32713 at Dimension(0, false). The only addition is key 1, which points
        // at 82. The two objects therefore agree on every key they share.
        unnamed.Theme.centeredCellStyle = new DisplayHost(
                "centeredcell", 0,
                    null, null,
                        new short[] {-6,32713,1}, new Object[] {new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), unnamed.Theme.styleSlot82});

        // Takes simplecontentitemfocused (69) under key 1 and simplecontentitempressed (64) under
        // key 292. Those two are built with identical arguments apart from the name. This base
        // differs from them only in whiteFillRect against blueFillRect and in Color(0) against
        // Color(16777215) under -17. blueLineRect, the 30 and 30 under 144 and 145, the 35 under
        // -7 and the 5 under -6 carry over unchanged. The nested values sit after -6, ahead of
        // 32713.
        unnamed.Theme.simpleContentItemStyle = new DisplayHost(
                "simplecontentitem", 2097,
                    unnamed.Theme.whiteFillRect, unnamed.Theme.blueLineRect,
                        new short[] {-16,-14,-17,-15,144,145,-7,-6,1,292,32713}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(0, false), new Integer(8), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(35, false), new unnamed.Dimension(5, false), unnamed.Theme.styleSlot69, unnamed.Theme.styleSlot64, new unnamed.Dimension(0, false)});

        // Shares the int 10289 with actinfoalertlinknamefocused (49) and
        // actinfoalertlinknamepressed (79). Those two are identical apart from their names. They
        // differ from this base only in -17, Color(16777215) against Color(0). The -7 at
        // Dimension(5, false) and the 144 at Dimension(60, false) appear in all three styles, and
        // the base appends keys 1 and 292 after them.
        unnamed.Theme.styleSlot110 = new DisplayHost(
                "actinfoalertlinkname", 10289,
                    null, null,
                        new short[] {-16,-14,-17,-15,-7,144,1,292}, new Object[] {new Integer(0), new Integer(1), new unnamed.Color(0, false), new Integer(8), new unnamed.Dimension(5, false), new unnamed.Dimension(60, false), unnamed.Theme.styleSlot49, unnamed.Theme.styleSlot79});

        // outcontainer, outcontainerfocused (71) and outcontainerpressed (54) carry the same seven
        // keys with the same values in the same order: 359 at TRUE, -6 and 32713 at zero, 227, 144
        // and 145 at 60, and 4 at Integer(3). All three use the int 0. They differ only in their
        // Theme objects: white fill with blue line here, grey fill with black line in 71, and blue
        // fill with black line in 54. The base then appends 1 and 292.
        unnamed.Theme.styleSlot111 = new DisplayHost(
                "outcontainer", 0,
                    unnamed.Theme.whiteFillRect, unnamed.Theme.blueLineRect,
                        new short[] {359,-6,32713,227,144,145,4,1,292}, new Object[] {Boolean.TRUE, new unnamed.Dimension(0, false), new unnamed.Dimension(0, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false), new unnamed.Dimension(60, false), new Integer(3), unnamed.Theme.styleSlot71, unnamed.Theme.styleSlot54});

        // Reuses the variant pair of mainitem (89): mainitemfocused (48) under key 1 and
        // mainitempressed (63) under key 292. So 48 is held by two styles and 63 by four, with
        // simplefavcontentitem (93) and simplefavcontentitemfocused (84) being the other two. Its
        // own values are the string "/dot.png" under 6, Integer(0) under 7 and 30 under 144 and
        // 145. It also has blueLineRect where mainitem passes null.
        unnamed.Theme.mainListItemStyle = new DisplayHost(
                "mainlistitem", 2097,
                    unnamed.Theme.whiteFillRect, unnamed.Theme.blueLineRect,
                        new short[] {6,7,144,145,32713,-6,-16,-14,-17,-15,1,292}, new Object[] {"/dot.png", new Integer(0), new unnamed.Dimension(30, false), new unnamed.Dimension(30, false), new unnamed.Dimension(0, false), new unnamed.Dimension(5, false), new Integer(0), new Integer(1), new unnamed.Color(0, false), new Integer(8), unnamed.Theme.styleSlot48, unnamed.Theme.styleSlot63});

        // Registration starts with splash rather than default. default is put after browserradio,
        // and every other style built by initStyles follows its slot number. Each put reads the
        // field as it stands at this moment, which is why all the constructions above must come
        // first.
        unnamed.Theme.styleRegistry.put("splash", unnamed.Theme.splashStyle);
        // The string under key 5 has three comma-separated parts that add up to 100 (10 + 65 +
        // 25), and key 4 holds Integer(3). In every style here that has key 5, key 4 equals the
        // number of parts: "10%,90%" comes with 2 and "100%" with 1. The sibling
        // leftcontentbottomcontainer (13) uses two parts and drops 145.
        unnamed.Theme.styleRegistry.put("leftcontentbottomcontainerwithpic", unnamed.Theme.styleSlot3);
        // inactivetab and activetab (17) share the text values -16 Integer(0), -14 Integer(1), -17
        // Color(16777215) and -15 Integer(8). They differ in their RectItem color and in spacing
        // keys: inactivetab lists ten keys, including -5, -2 and -3, while activetab lists eight,
        // including -9.
        unnamed.Theme.styleRegistry.put("inactivetab", unnamed.Theme.styleSlot4);
        // Holds just two keys. -14 is Integer(3), and 58 is Dimension(12, true). This is the only
        // style outside the star and sexy containers that uses key 58.
        unnamed.Theme.styleRegistry.put("calendarweekday", unnamed.Theme.calendarWeekdayStyle);
        // Passes null for both arrays but sets both Theme objects. menubar, star and
        // calendarfocused are the three styles built with null arrays. default instead passes
        // zero-length arrays.
        unnamed.Theme.styleRegistry.put("menubar", unnamed.Theme.styleSlot6);
        // Among the browser text styles, -14 is Integer(1) in browsertextbold, Integer(2) in
        // browsertextitalic and Integer(3) in browsertextbolditalic. Only the bold one also sets
        // -17, to Color(0).
        unnamed.Theme.styleRegistry.put("browsertextitalic", unnamed.Theme.styleSlot7);
        // Key 5 holds "100%" with key 4 at Integer(1), the same pair as mainscreen (14). That
        // keeps the count in key 4 equal to the single part of the string.
        unnamed.Theme.styleRegistry.put("tableview", unnamed.Theme.styleSlot8);
        // The only style whose third argument is a Shadow. Its Shadow value is a negative int as
        // written. Its four keys are -3, -4, -6 and -15.
        unnamed.Theme.styleRegistry.put("info", unnamed.Theme.styleSlot9);
        // Uses the same puffedWhiteRect, dottedLineRect and -10, -9, -5 values (5, 5, 10) as
        // globalwerbungcontainerinside (94). Only the werbung one carries key 1, pointing at 61,
        // which swaps in blueFillRect. This alert style has no nested style.
        unnamed.Theme.styleRegistry.put("globalalertcontainerinside", unnamed.Theme.globalAlertContainerInsideStyle);
        // leftcommand, middlecommand and rightcommand carry identical arrays, -17 at
        // Color(13624565) and -15 at Integer(8). They differ only in their int: 0, 3 and 2.
        unnamed.Theme.styleRegistry.put("leftcommand", unnamed.Theme.styleSlot11);
        unnamed.Theme.styleRegistry.put("browseroptionitem", unnamed.Theme.styleSlot12);
        unnamed.Theme.styleRegistry.put("leftcontentbottomcontainer", unnamed.Theme.styleSlot13);
        // Uses the int 2067 with whiteFillRect and the single-part layout "100%" with key 4 at
        // Integer(1).
        unnamed.Theme.styleRegistry.put("mainscreen", unnamed.Theme.styleSlot14);
        unnamed.Theme.styleRegistry.put("locationcontainer", unnamed.Theme.styleSlot15);
        // Sets -11, -6 and 32713 all to Dimension(0, false). The pairing of 32713 and -6 at zero
        // recurs in image, centeredcell and the star and container families.
        unnamed.Theme.styleRegistry.put("defaulttable", unnamed.Theme.defaultTableStyle);
        unnamed.Theme.styleRegistry.put("activetab", unnamed.Theme.styleSlot17);
        // Key 209 only ever takes Boolean.FALSE in this class, across every browser style
        // and rssdescriptionalert. Key 150, by contrast, takes Boolean.TRUE in the location and time
        // strings but Boolean.FALSE in the two searchtextfield styles.
        unnamed.Theme.styleRegistry.put("browsertext", unnamed.Theme.styleSlot18);
        // image holds only 32713 and -6, both at Dimension(0, false), in the reverse order from
        // defaulttable.
        unnamed.Theme.styleRegistry.put("image", unnamed.Theme.imageStyle);
        unnamed.Theme.styleRegistry.put("middlecommand", unnamed.Theme.styleSlot20);
        unnamed.Theme.styleRegistry.put("browserchoicegroupexclusive", unnamed.Theme.styleSlot21);
        // Uses the int 10240 with a RectItem third argument, and sets -7 and -8 to Dimension(5,
        // false). globalalertcontainerinside is a separate style and is not nested in it.
        unnamed.Theme.styleRegistry.put("globalalertcontainer", unnamed.Theme.styleSlot22);
        unnamed.Theme.styleRegistry.put("browserradio", unnamed.Theme.styleSlot23);
        // default is built from emptyBackground and emptyDecoration with zero-length arrays. It is
        // the only style whose arrays are empty rather than null or filled. It is put here after
        // browserradio, not first.
        unnamed.Theme.styleRegistry.put("default", unnamed.Theme.defaultStyle);
        // -16 is Integer(32) here. Every other -16 value in this class is Integer(0), and every
        // -15 value is Integer(8).
        unnamed.Theme.styleRegistry.put("browsertextcode", unnamed.Theme.styleSlot24);
        unnamed.Theme.styleRegistry.put("browserchoicegroupmultiple", unnamed.Theme.styleSlot25);
        // Of the styles with key 4 but no key 5, this one holds Integer(1), as its ten-key array
        // ends with 4. Its 226 is Dimension(100, true), and its -17 Color number 11124694 is the
        // same one inactivetab puts in its RectItem.
        unnamed.Theme.styleRegistry.put("leftcontenttopcontainer", unnamed.Theme.styleSlot26);
        unnamed.Theme.styleRegistry.put("browsertextbolditalic", unnamed.Theme.styleSlot27);
        unnamed.Theme.styleRegistry.put("leftcontentcontainer", unnamed.Theme.styleSlot28);
        unnamed.Theme.styleRegistry.put("browsertextbold", unnamed.Theme.styleSlot29);
        unnamed.Theme.styleRegistry.put("timecontainer", unnamed.Theme.styleSlot30);
        // title is one of five styles that list 369, 88 and 387 in a row, with a fresh Timing
        // under 88 and Integer(2000) under 387. The other four are werbungbanner,
        // werbungbannerfocused, mainitempressed and actnamesexyfocused. Each of the five builds
        // its own Timing object.
        unnamed.Theme.styleRegistry.put("title", unnamed.Theme.titleStyle);
        unnamed.Theme.styleRegistry.put("browseroption", unnamed.Theme.styleSlot32);
        // Keys 119, 303, 120 and 31 appear only in scrollbar. 31 is Dimension(80, true), and 303
        // is Boolean.TRUE.
        unnamed.Theme.styleRegistry.put("scrollbar", unnamed.Theme.styleSlot33);
        unnamed.Theme.styleRegistry.put("browser", unnamed.Theme.styleSlot34);
        unnamed.Theme.styleRegistry.put("sexyleftcolorcontainer", unnamed.Theme.styleSlot35);
        unnamed.Theme.styleRegistry.put("rssdescriptionalert", unnamed.Theme.styleSlot36);
        unnamed.Theme.styleRegistry.put("iptitle", unnamed.Theme.ipTitleStyle);
        unnamed.Theme.styleRegistry.put("rightpicturecontainer", unnamed.Theme.styleSlot38);
        // Keys 155 and 156 hold the same two resource paths that calendarmonth (65) stores under
        // 190 and 191. Here 158 sits between them at Boolean.TRUE. All these paths start with a
        // slash.
        unnamed.Theme.styleRegistry.put("tabbar", unnamed.Theme.styleSlot39);
        // star shares the int 51 with the smallstar and sexystar families but has no arrays and no
        // Theme objects.
        unnamed.Theme.styleRegistry.put("star", unnamed.Theme.styleSlot40);
        unnamed.Theme.styleRegistry.put("rightcommand", unnamed.Theme.styleSlot41);
        unnamed.Theme.styleRegistry.put("calendarform", unnamed.Theme.calendarFormStyle);
        unnamed.Theme.styleRegistry.put("browsercheckbox", unnamed.Theme.styleSlot43);
        unnamed.Theme.styleRegistry.put("label", unnamed.Theme.styleSlot45);
        // container3 is put here and again as the very last put, both times with styleSlot46.
        unnamed.Theme.styleRegistry.put("container3", unnamed.Theme.styleSlot46);
        // calendarfocused, with null arrays, reaches the calendar family only through calendar's
        // key 1.
        unnamed.Theme.styleRegistry.put("calendarfocused", unnamed.Theme.styleSlot47);
        unnamed.Theme.styleRegistry.put("mainitemfocused", unnamed.Theme.styleSlot48);
        unnamed.Theme.styleRegistry.put("actinfoalertlinknamefocused", unnamed.Theme.styleSlot49);
        // werbungbannerfocused matches werbungbanner (91) in every argument except the name and
        // the base's key 1. Both use whiteFillRect, 369 at Integer(4) and their own Timing.
        unnamed.Theme.styleRegistry.put("werbungbannerfocused", unnamed.Theme.styleSlot50);
        unnamed.Theme.styleRegistry.put("smallstarfocused", unnamed.Theme.styleSlot51);
        unnamed.Theme.styleRegistry.put("mainstringitemfocused", unnamed.Theme.styleSlot52);
        unnamed.Theme.styleRegistry.put("webcontentitempressed", unnamed.Theme.styleSlot53);
        unnamed.Theme.styleRegistry.put("outcontainerpressed", unnamed.Theme.styleSlot54);
        unnamed.Theme.styleRegistry.put("calendardayfocused", unnamed.Theme.styleSlot55);
        unnamed.Theme.styleRegistry.put("locationstringsexyfocused", unnamed.Theme.styleSlot56);
        unnamed.Theme.styleRegistry.put("mainstringitempressed", unnamed.Theme.styleSlot57);
        unnamed.Theme.styleRegistry.put("globalactinfoalertcontainerfocused", unnamed.Theme.styleSlot58);
        unnamed.Theme.styleRegistry.put("calendarcurrentdayfocused", unnamed.Theme.styleSlot59);
        // Compared with locationstring (90), 369 rises from Integer(1) to Integer(3), and -17
        // moves from Color(0) to Color(16777215). Key 150 stays Boolean.TRUE in both.
        unnamed.Theme.styleRegistry.put("locationstringfocused", unnamed.Theme.styleSlot60);
        unnamed.Theme.styleRegistry.put("globalwerbungcontainerinsidefocused", unnamed.Theme.styleSlot61);
        unnamed.Theme.styleRegistry.put("browserinputfoc", unnamed.Theme.styleSlot62);
        // Held under key 292 by four styles, so the Timing built with it is the one all four reach
        // through that key.
        unnamed.Theme.styleRegistry.put("mainitempressed", unnamed.Theme.styleSlot63);
        unnamed.Theme.styleRegistry.put("simplecontentitempressed", unnamed.Theme.styleSlot64);
        unnamed.Theme.styleRegistry.put("calendarmonth", unnamed.Theme.styleSlot65);
        unnamed.Theme.styleRegistry.put("sexystarfocused", unnamed.Theme.styleSlot66);
        unnamed.Theme.styleRegistry.put("actnameincontainerpressed", unnamed.Theme.styleSlot67);
        unnamed.Theme.styleRegistry.put("locationstringsexypressed", unnamed.Theme.styleSlot68);
        unnamed.Theme.styleRegistry.put("simplecontentitemfocused", unnamed.Theme.styleSlot69);
        unnamed.Theme.styleRegistry.put("innercontainerfocused", unnamed.Theme.styleSlot70);
        unnamed.Theme.styleRegistry.put("outcontainerfocused", unnamed.Theme.styleSlot71);
        unnamed.Theme.styleRegistry.put("browserlinkfoc", unnamed.Theme.styleSlot72);
        // Adds the 369, 88, 387 triple with 369 at Integer(3), while actnamesexy (85) has only 369
        // at Integer(1) and no Timing. Both set -8 to Dimension(10, true).
        unnamed.Theme.styleRegistry.put("actnamesexyfocused", unnamed.Theme.styleSlot73);
        unnamed.Theme.styleRegistry.put("calendardayinactivefocused", unnamed.Theme.styleSlot74);
        unnamed.Theme.styleRegistry.put("timestringsexypressed", unnamed.Theme.styleSlot75);
        unnamed.Theme.styleRegistry.put("webcontentitemfocused", unnamed.Theme.styleSlot76);
        // Adds a RectItem third argument, where searchtextfield has null, and builds its own
        // Outline with the same arguments 5863573 and 1. Key 150 is Boolean.FALSE in both.
        unnamed.Theme.styleRegistry.put("searchtextfieldfocused", unnamed.Theme.styleSlot77);
        unnamed.Theme.styleRegistry.put("actnameincontainerfocused", unnamed.Theme.styleSlot78);
        unnamed.Theme.styleRegistry.put("actinfoalertlinknamepressed", unnamed.Theme.styleSlot79);
        unnamed.Theme.styleRegistry.put("werbungscrolltextfocused", unnamed.Theme.styleSlot80);
        unnamed.Theme.styleRegistry.put("browserchoicegrouppopupfocused", unnamed.Theme.styleSlot81);
        unnamed.Theme.styleRegistry.put("centeredcellfocused", unnamed.Theme.styleSlot82);
        unnamed.Theme.styleRegistry.put("timestringsexyfocused", unnamed.Theme.styleSlot83);
        unnamed.Theme.styleRegistry.put("simplefavcontentitemfocused", unnamed.Theme.styleSlot84);
        unnamed.Theme.styleRegistry.put("actnamesexy", unnamed.Theme.styleSlot85);
        // Its RectItem uses Color(16777215), while the focused style (81) uses Color(12632256).
        // Both keep 209 at Boolean.FALSE.
        unnamed.Theme.styleRegistry.put("browserchoicegrouppopup", unnamed.Theme.styleSlot86);
        unnamed.Theme.styleRegistry.put("mainstringitem", unnamed.Theme.mainStringItemStyle);
        unnamed.Theme.styleRegistry.put("actnameincontainer", unnamed.Theme.actNameInContainerStyle);
        unnamed.Theme.styleRegistry.put("mainitem", unnamed.Theme.styleSlot89);
        unnamed.Theme.styleRegistry.put("locationstring", unnamed.Theme.styleSlot90);
        unnamed.Theme.styleRegistry.put("werbungbanner", unnamed.Theme.styleSlot91);
        unnamed.Theme.styleRegistry.put("sexystar", unnamed.Theme.styleSlot92);
        // Holds simplefavcontentitemfocused (84) under key 1 and mainitempressed (63) under key
        // 292. 84 itself also holds 63 under 292, so 63 sits two levels deep through this style.
        unnamed.Theme.styleRegistry.put("simplefavcontentitem", unnamed.Theme.styleSlot93);
        unnamed.Theme.styleRegistry.put("globalwerbungcontainerinside", unnamed.Theme.styleSlot94);
        // Key 1 comes last in calendarday's array, pointing at calendardayfocused (55).
        unnamed.Theme.styleRegistry.put("calendarday", unnamed.Theme.calendarDayStyle);
        unnamed.Theme.styleRegistry.put("webcontentitem", unnamed.Theme.webContentItemStyle);
        unnamed.Theme.styleRegistry.put("werbungscrolltext", unnamed.Theme.styleSlot97);
        // Here key 1 is the first entry, so the nested style is the first value. Its RectItem uses
        // 8978312, while the focused style (59) uses 1157649. Both keep -14 at Integer(2) and -6
        // at Dimension(2, false).
        unnamed.Theme.styleRegistry.put("calendarcurrentday", unnamed.Theme.calendarCurrentDayStyle);
        // At fourteen keys this is the longest array pair in the class. Its focused style (58)
        // holds the same thirteen shared values in a different order. The only changes are -17,
        // Color(0) against Color(16777215), and whiteFillRect against blueFillRect, with
        // blueLineRect in both.
        unnamed.Theme.styleRegistry.put("globalactinfoalertcontainer", unnamed.Theme.styleSlot99);
        unnamed.Theme.styleRegistry.put("locationstringsexy", unnamed.Theme.styleSlot100);
        // This is the last put for a field that initStyles assigns. The puts that follow read the
        // twelve fields built earlier in this method.
        unnamed.Theme.styleRegistry.put("searchtextfield", unnamed.Theme.searchTextFieldStyle);
        // The styles built in this method are put in the same order they were built, starting with
        // smallstar.
        unnamed.Theme.styleRegistry.put("smallstar", unnamed.Theme.styleSlot113);
        unnamed.Theme.styleRegistry.put("innercontainer", unnamed.Theme.styleSlot102);
        unnamed.Theme.styleRegistry.put("timestringsexy", unnamed.Theme.styleSlot103);
        // Registers only calendar under its own name. calendarmonth and calendarfocused, held
        // under keys 3 and 1, have their own earlier puts.
        unnamed.Theme.styleRegistry.put("calendar", unnamed.Theme.calendarStyle);
        unnamed.Theme.styleRegistry.put("browserinput", unnamed.Theme.styleSlot105);
        unnamed.Theme.styleRegistry.put("calendardayinactive", unnamed.Theme.calendarDayInactiveStyle);
        unnamed.Theme.styleRegistry.put("browserlink", unnamed.Theme.styleSlot107);
        unnamed.Theme.styleRegistry.put("centeredcell", unnamed.Theme.centeredCellStyle);
        unnamed.Theme.styleRegistry.put("simplecontentitem", unnamed.Theme.simpleContentItemStyle);
        unnamed.Theme.styleRegistry.put("actinfoalertlinkname", unnamed.Theme.styleSlot110);
        unnamed.Theme.styleRegistry.put("outcontainer", unnamed.Theme.styleSlot111);
        // mainlistitem is the last newly built style to be put. Only the second container3 put
        // follows it.
        unnamed.Theme.styleRegistry.put("mainlistitem", unnamed.Theme.mainListItemStyle);
        // Puts container3 a second time with the same field, styleSlot46, under the same name as
        // its earlier put.
        unnamed.Theme.styleRegistry.put("container3", unnamed.Theme.styleSlot46);
    }
}
