/*
 * Mutable description of one argument or return value for a remote SOAP call. It holds the value,
 * a type key, a mode key, a parameter name, a qualified name, a Java class and optional extra type
 * mappings. The public string constants are the keys that RemoteServiceCallerImpl compares with
 * equals, so their text matters, not their identity. Callers fill a bean through its setters and
 * pass it to the caller, which reads the fields back when it declares the parameter or the return
 * type.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.client;

import java.util.Vector;

public class ParameterBean {

  /**
   * Only some of these keys get a branch in RemoteServiceCallerImpl.toAxisType: STRING, BOOLEAN,
   * DOUBLE, FLOAT, INT, INTEGER, LONG, SHORT, BYTE, DECIMAL, BASE64, HEXBIN and DATETIME, plus
   * most SOAP_ keys. Any other key gives a null XML type there.
   */
  public final static String STRING = "XSD_STRING";
  public final static String BOOLEAN = "XSD_BOOLEAN";
  public final static String DOUBLE = "XSD_DOUBLE";
  public final static String FLOAT = "XSD_FLOAT";
  public final static String INT = "XSD_INT";
  public final static String INTEGER = "XSD_INTEGER";
  public final static String LONG = "XSD_LONG";
  public final static String SHORT = "XSD_SHORT";
  public final static String BYTE = "XSD_BYTE";
  public final static String DECIMAL = "XSD_DECIMAL";
  public final static String BASE64 = "XSD_BASE64BINARY";
  public final static String HEXBIN = "XSD_HEXBINARY";
  public final static String ANYTYPE = "XSD_ANYTYPE";
  public final static String ANY = "XSD_ANY";
  /**
   * A QNAME type makes the caller register bean serializer and deserializer factories for
   * parameterClass under {urn:BeanService}qualifiedName. It then uses that QName as the parameter
   * or return type.
   */
  public final static String QNAME = "XSD_QNAME";
  public final static String DATETIME = "XSD_DATETIME";
  public final static String DATE = "XSD_DATE";
  public final static String TIME = "XSD_TIME";
  public final static String TIMEINSTANT1999 = "XSD_TIMEINSTANT1999";
  public final static String TIMEINSTANT2000 = "XSD_TIMEINSTANT2000";
  public final static String NORMALIZEDSTRING = "XSD_NORMALIZEDSTRING";
  
  public final static String TOKEN = "XSD_TOKEN";
  public final static String UNSIGNEDLONG = "XSD_UNSIGNEDLONG";
  public final static String UNSIGNEDINT = "XSD_UNSIGNEDINT";
  public final static String UNSIGNEDSHORT = "XSD_UNSIGNEDSHORT";
  public final static String UNSIGNEDBYTE = "XSD_unsignedByte";
  public final static String POSITIVEINTEGER = "XSD_POSITIVEINTEGER";
  public final static String NEGATIVEINTEGER = "XSD_NEGATIVEINTEGER";
  public final static String NONNEGATIVEINTEGER = "XSD_NONNEGATIVEINTEGER";
  public final static String NONPOSITIVEINTEGER = "XSD_NONPOSITIVEINTEGER";
  public final static String YEARMONTH = "XSD_GYEARMONTH";
  public final static String MONTHDAY = "XSD_GMONTHDAY";
  public final static String YEAR = "XSD_GYEAR";
  public final static String MONTH = "XSD_GMONTH";
  public final static String DAY = "XSD_DAY";
  public final static String DURATION = "XSD_DURATION";
  public final static String NAME = "XSD_NAME";
  public final static String NCNAME = "XSD_NCNAME";
  public final static String NMTOKEN = "XSD_NMTOKEN";
  public final static String NMTOKENS = "XSD_NMTOKENS";
  public final static String NOTATION = "XSD_NOTATION";
  public final static String ENTITY = "XSD_ENTITY";
  public final static String ENTITIES = "XSD_ENTITIES";
  public final static String IDREF = "XSD_IDREF";
  public final static String IDREFS = "XSD_IDREFS";
  public final static String ANYURI = "XSD_ANYURI";
  public final static String LANGUAGE = "XSD_LANGUAGE";
  public final static String ID = "XSD_ID";

  public final static String SCHEMA = "XSD_SCHEMA";
  public final static String LANG = "XSD_LANG";

  public final static String SOAP_BASE64 = "SOAP_BASE64";
  public final static String SOAP_BASE64BINARY = "SOAP_BASE64BINARY";
  public final static String SOAP_STRING = "SOAP_STRING";
  public final static String SOAP_BOOLEAN = "SOAP_BOOLEAN";
  public final static String SOAP_DOUBLE = "SOAP_DOUBLE";
  public final static String SOAP_FLOAT = "SOAP_FLOAT";
  public final static String SOAP_INT = "SOAP_INT";
  public final static String SOAP_LONG = "SOAP_LONG";
  public final static String SOAP_SHORT = "SOAP_SHORT";
  public final static String SOAP_BYTE = "SOAP_BYTE";
  public final static String SOAP_INTEGER = "SOAP_INTEGER";
  public final static String SOAP_DECIMAL = "SOAP_DECIMAL";
  public final static String SOAP_ARRAY = "SOAP_ARRAY";
  public final static String SOAP_ARRAY12 = "SOAP_ARRAY12";
  public final static String SOAP_MAP = "SOAP_MAP";
  public final static String SOAP_ELEMENT = "SOAP_ELEMENT";
  public final static String SOAP_DOCUMENT = "SOAP_DOCUMENT";
  public final static String SOAP_VECTOR = "SOAP_VECTOR";

  public final static String MIME_IMAGE = "IMAGE";
  public final static String MIME_PLAINTEXT = "PLAINTEXT";
  public final static String MIME_MULTIPART = "MULTIPART";
  public final static String MIME_SOURCE = "SOURCE";
  public final static String MIME_OCTETSTREAM = "OCTETSTREAM";
  public final static String MIME_DATA_HANDLER = "DATAHANDLER";

  /**
   * toAxisParameterMode matches IN and INOUT with case-sensitive equals. Every other string, OUT
   * included, becomes ParameterMode.OUT.
   */
  public final static String IN_MODE = "IN";
  public final static String INOUT_MODE = "INOUT";
  public final static String OUT_MODE = "OUT";


/**
 * Every field starts null. For input parameters the caller calls getType().equals and
 * getParameterMode().equals, so a null type or mode ends in a NullPointerException that is wrapped
 * as ServiceNotReachableException.
 */
private Object value = null;
private String type = null;
private String parameterMode = null;
private String paramName = null;
/**
 * Used as the local part of the urn:BeanService QName when type is QNAME. For example, "Person"
 * gives {urn:BeanService}Person.
 */
private String qualifiedName = null;
/**
 * Bean class registered with Axis for the QNAME type; only read when type is QNAME.
 */
private Class parameterClass = null;
/**
 * Stays null until the first addTypeMapping call.
 */
private Vector typeMappings = null;


public void setValue (Object value){
 this.value = value;
}
public Object getValue (){
 return value;
}



public void setType (String type){
 this.type=type;
}
public String getType (){
 return type;
}




public void setParamName (String paramName){
 this.paramName=paramName;
}
public String getParamName (){
 return paramName;
}





public void setParameterMode (String parameterMode){
 this.parameterMode=parameterMode;
}
public String getParameterMode (){
 return parameterMode;
}



public void setQualifiedName (String qualifiedName){
 this.qualifiedName = qualifiedName;
}
public String getQualifiedName (){
 return qualifiedName;
}

public void setParameterClass (Class parameterClass){
 this.parameterClass = parameterClass;
}
public Class getParameterClass (){
 return parameterClass;
}

/**
 * The Vector is created on first use. Entries keep insertion order and duplicates are kept, and
 * the caller registers them in that order.
 */
public void addTypeMapping (ParameterTypeMapping typeMapping){
 if (typeMappings==null){
  typeMappings = new Vector();
 }
 typeMappings.add(typeMapping);
}
/**
 * Returns the live Vector, or null when nothing was added, which is why the caller checks for both
 * null and isEmpty.
 */
public Vector getTypeMapping (){
 return typeMappings;
}


/**
 * Prints each field to standard output, writing "nulo" for null ones, and then has every type
 * mapping print itself.
 */
public void imprimirse (){
 if (value!=null){
  System.out.println("ParameterBean, value es: " + this.value.toString());
 }else{
  System.out.println("ParameterBean, value es: nulo ");
 }

 if (type!=null) {
  System.out.println("ParameterBean, type es: " + this.type);
 }else{
  System.out.println("ParameterBean, type es nulo");
 }

 if (paramName!=null) {
  System.out.println("ParameterBean, paramName es: " + this.paramName);
 }else{
  System.out.println("ParameterBean, paramName es nulo");
 }

 if (parameterMode!=null){
  System.out.println("ParameterBean, parameterMode es: " + this.parameterMode);
 }else{
  System.out.println("ParameterBean, parameterMode es: nulo");
 }
 if (qualifiedName!=null){
  System.out.println("ParameterBean, qualifiedName es: " + this.qualifiedName);
 }else{
  System.out.println("ParameterBean, qualifiedName es: nulo");
 }
 
 if (parameterClass!=null){
  System.out.println("ParameterBean, parameterClass es: " + this.parameterClass.toString());
 }else{
  System.out.println("ParameterBean, parameterClass es: nulo");
 }
 
 // When no mapping was ever added nothing is printed about mappings, not even a count of zero.
 if (typeMappings!=null){
  System.out.println("ParameterBean, hay " + this.typeMappings.size() + " typeMappings");
  for (int i=0;this.typeMappings!=null && i<this.typeMappings.size();i++){
   ( (ParameterTypeMapping) this.typeMappings.elementAt(i) ).imprimirse();
  }
  
 }
}

}
