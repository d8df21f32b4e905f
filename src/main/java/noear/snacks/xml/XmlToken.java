package noear.snacks.xml;

/**
 * Token kinds for XML reading; the trailing comments give each value's meaning.
 */
public enum XmlToken {
    None,            //无
    End,             //结束
    TargetStart,     //目标起始
    TargetEnd,       //目标结束
    Value,           //值
    CDATA;           //CDATA
}
