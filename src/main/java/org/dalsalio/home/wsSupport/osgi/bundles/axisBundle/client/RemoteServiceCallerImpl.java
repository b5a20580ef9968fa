/*
 * Runs a remote SOAP operation through an Axis Call built from a new TelventService on each
 * invocation. It sets the endpoint and operation name, then turns each input ParameterBean into an
 * XML type and a parameter mode. For QNAME-typed beans and any attached ParameterTypeMapping
 * entries it registers bean serializer factories. It then sets the return type from the output
 * bean and invokes the call with the collected values. Any exception along the way is printed and
 * rethrown wrapped in ServiceNotReachableException.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.client;

import java.net.URL;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.dalsalio.home.wsSupport.osgi.axis.client.TelventService;

public class RemoteServiceCallerImpl implements RemoteServiceCaller {

 /**
  * in may be null for an operation without arguments, and a null out declares a void return. Every
  * element of in must be non-null and have a non-null type and mode.
  */
 public Object invokeRemoteService(URL endPoint, String servicio, String nombreMetodo, ParameterBean[] in, ParameterBean out) throws ServiceNotReachableException {
  try {
   // Nothing is kept between invocations, because a new service object and Call are created each
   // time.
   TelventService urlCliente = new TelventService();
   Call call = (Call) urlCliente.createCall();
   System.out.println("REMOTESERVICECALLER, ENDPOINT: " + endPoint);
   call.setTargetEndpointAddress (endPoint);
   // servicio becomes the namespace and nombreMetodo the local part. For example, "urn:Calc" and
   // "add" give {urn:Calc}add.
   call.setOperationName(new javax.xml.namespace.QName(servicio, nombreMetodo));
   System.out.println("REMOTESERVICECALLER, SERVICENAME: " + servicio);
   System.out.println("REMOTESERVICECALLER, METODO A INVOCAR: " + nombreMetodo);
   Object[] parameterValues = null;
   
   if ( in != null ) {
    System.out.println("REMOTESERVICECALLER, HEMOS RECIBIDO PARAMETROS DE ENTRADA");
    // Slot i holds the value of in[i], the same order in which addParameter declares them, and
    // this is how the values line up with the declared parameters at invoke.
    parameterValues = new Object[ in.length];

    // for by parameter
    for (int i=0;i< in.length; i++) {
     System.out.println("REMOTESERVICECALLER, EL PARAMETRO " + i + " TIENE LOS SIGUIENTES VALORES: ");
     in[i].imprimirse();
     /*------------------------------------------ Parameter Type, mode and name ------------------------------------------*/
     QName axisType = toAxisType ( in[i] );
     System.out.println("REMOTESERVICECALLER, EL TIPO DEL PARAMETRO A ASIGNAR ES: " + (axisType != null ? axisType.getLocalPart() : null));
     parameterValues[i] = in[i].getValue();
     
     // Overrides the null type with {urn:BeanService}qualifiedName and registers bean factories
     // for parameterClass under that name, so Axis writes the object as that XML type.
     if( in[i].getType().equals(ParameterBean.QNAME) ){
      System.out.println("REMOTESERVICECALLER, EL TIPO DEL PARAMETRO ES QNAME");
      // Create and register a TypeMapping for our class
      axisType = new QName("urn:BeanService", in[i].getQualifiedName() );
      call.registerTypeMapping( in[i].getParameterClass(), axisType,
       new BeanSerializerFactory (in[i].getParameterClass(), axisType),
       new BeanDeserializerFactory (in[i].getParameterClass(), axisType)
       );
      
     }
     
     // Each extra mapping is registered in Vector order on the whole Call, not only for this
     // parameter, under {urn:BeanService} plus its own qualified name.
     if( ( in[i].getTypeMapping() !=null) && ( !in[i].getTypeMapping().isEmpty() ) ){
      System.out.println("REMOTESERVICECALLER, EL PARAMETRO TIENE TYPEMAPPINGS");
      Vector paramMappings = in[i].getTypeMapping();
      ParameterTypeMapping typeMapping = null;
      for (int j=0; paramMappings!=null && j< paramMappings.size();j++){
       System.out.println("RemoteServiceCallImpl, regitrando mapping, e imprimiendo: ");
       typeMapping = ( ParameterTypeMapping ) paramMappings.elementAt(j);
       typeMapping.imprimirse();
       // Create and register a TypeMapping for our class
       QName mappingName = new QName( "urn:BeanService", typeMapping.getQualifiedName() );
       call.registerTypeMapping( typeMapping.getBeanClass(),
        mappingName,
        new BeanSerializerFactory (typeMapping.getBeanClass(), mappingName),
        new BeanDeserializerFactory (typeMapping.getBeanClass(), mappingName)
        );
      }
     }

     
     System.out.println("REMOTESERVICECALLER, AÑADIMOS EL PARAMETRO");
     // Runs after the registrations above, so a QNAME parameter is declared with its bean QName.
     call.addParameter( in[i].getParamName(), axisType, toAxisParameterMode (in[i]) );
    }
   }
 
   /*------------------------------------------ Return Value Type  ------------------------------------------*/
   
   System.out.println("REMOTESERVICECALLER, IMPRIMIMOS EL PARAMETRO DE RETORNO");
   
   // Gives XMLType.AXIS_VOID when out is null.
   QName returnType = toAxisType (out);
   System.out.println("REMOTESERVICECALLER, EL TIPO DEL PARAMETRO DEVUELTO ES: " + (returnType != null ? returnType.getLocalPart() : null));

   // Checking out for null first keeps a void return from dereferencing it.
   if( (out!=null)&&(out.getType().equals(ParameterBean.QNAME))) {
    // Create and register a TypeMapping for our class
    returnType = new QName("urn:BeanService", out.getQualifiedName() );
    call.registerTypeMapping( out.getParameterClass(), returnType,
     new BeanSerializerFactory (out.getParameterClass(), returnType),
     new BeanDeserializerFactory (out.getParameterClass(), returnType)
     );
   }
   
  // typeMapping
   if ( (out!=null) &&(out.getTypeMapping() !=null) && ( !out.getTypeMapping().isEmpty() ) ){
    Vector paramMappings = out.getTypeMapping();
    ParameterTypeMapping typeMapping = null;
    for (int j=0; paramMappings!=null && j< paramMappings.size();j++){
     typeMapping = ( ParameterTypeMapping ) paramMappings.elementAt(j);
     // Create and register a TypeMapping for our class
     QName mappingName = new QName( "urn:BeanService", typeMapping.getQualifiedName() );
     call.registerTypeMapping( typeMapping.getBeanClass(),
      mappingName,
      new BeanSerializerFactory (typeMapping.getBeanClass(), mappingName),
      new BeanDeserializerFactory (typeMapping.getBeanClass(), mappingName)
      );
    }
   }
  
   
   // Set after every registration, so that a bean return type has its deserializer ready.
   call.setReturnType(returnType);
   Object respuesta = null;
   // parameterValues is null only when in was null. An empty in array gives a zero-length array,
   // which is equivalent to the empty-argument branch.
   if ( parameterValues != null) {
    System.out.println("REMOTESERVICECALLER, LLAMADA CON PARAMETROS");
    System.out.println("REMOTESERVICECALLER, LOS PARAMETROS QUE ENVIAMOS SON: ");
    for(int i=0; i<parameterValues.length;i++){
     System.out.println("REMOTESERVICECALLER, " + i + " " + parameterValues[i]);
    }
    respuesta = call.invoke(parameterValues);
   }else {
    System.out.println("REMOTESERVICECALLER, LLAMADA SIN PARAMETROS");
    respuesta = call.invoke( new Object[] { } );
   }

   return respuesta;
  }catch (Exception e){
   e.printStackTrace();
   ServiceNotReachableException remEx = new ServiceNotReachableException (e);
   remEx.setRemoteMessage ("Web service couldn't be reached");
   throw remEx;
  }
 }
  
  public  Object invokeRemoteService (String WSDLDocumentURL) throws ServiceNotReachableException{
   ServiceNotReachableException remEx = new ServiceNotReachableException ("Method not yet implemented");
   throw remEx;
  }
  
 /**
  * A null param means a void return. Otherwise the type key is compared with each constant in turn
  * and the first match wins. An unmatched key gives null, and a null key throws
  * NullPointerException. For example, "XSD_INT" matches ParameterBean.INT and returns
  * XMLType.XSD_INT.
  */
 protected QName toAxisType (ParameterBean param) {
  QName axisType = null;
  
  // Out Parameter void ?
  if (param == null) {
   axisType = XMLType.AXIS_VOID;
  }
    
  else if (param.getType().equals(ParameterBean.BASE64)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_BASE64;
  }
  else if (param.getType().equals(ParameterBean.BOOLEAN)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_BOOLEAN;
  }
  else if (param.getType().equals(ParameterBean.BYTE)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_BYTE;
  }
    
  else if (param.getType().equals(ParameterBean.DATETIME)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_DATETIME;
  }
  else if (param.getType().equals(ParameterBean.DECIMAL)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_DECIMAL;
  }
  else if (param.getType().equals(ParameterBean.DOUBLE)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_DOUBLE;
  }
  else if (param.getType().equals(ParameterBean.FLOAT)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_FLOAT;
  }
  else if (param.getType().equals(ParameterBean.HEXBIN)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_HEXBIN;
  }
  else if (param.getType().equals(ParameterBean.INTEGER)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_INTEGER;
  }
  else if (param.getType().equals(ParameterBean.LONG)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_LONG;
  }
  else if (param.getType().equals(ParameterBean.SHORT)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_SHORT;
  }
  else if (param.getType().equals(ParameterBean.INT)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_INT;
  }
  
  else if (param.getType().equals(ParameterBean.SOAP_ARRAY)) {
   axisType = org.apache.axis.encoding.XMLType.SOAP_ARRAY;
  }
  else if (param.getType().equals(ParameterBean.SOAP_BASE64)) {
   axisType = org.apache.axis.encoding.XMLType.SOAP_BASE64;
  }
  else if (param.getType().equals(ParameterBean.SOAP_BOOLEAN)) {
   axisType = org.apache.axis.encoding.XMLType.SOAP_BOOLEAN;
  }
  else if (param.getType().equals(ParameterBean.SOAP_BYTE)) {
   axisType = org.apache.axis.encoding.XMLType.SOAP_BYTE;
  }
  else if (param.getType().equals(ParameterBean.SOAP_DOUBLE)) {
   axisType = org.apache.axis.encoding.XMLType.SOAP_DOUBLE;
  }
  else if (param.getType().equals(ParameterBean.SOAP_FLOAT)) {
   axisType = org.apache.axis.encoding.XMLType.SOAP_FLOAT;
  }
  else if (param.getType().equals(ParameterBean.SOAP_INT)) {
   axisType = org.apache.axis.encoding.XMLType.SOAP_INT;
  }
  else if (param.getType().equals(ParameterBean.SOAP_LONG)) {
   axisType = org.apache.axis.encoding.XMLType.SOAP_LONG;
  }
  else if (param.getType().equals(ParameterBean.SOAP_SHORT)) {
   axisType = org.apache.axis.encoding.XMLType.SOAP_SHORT;
  }
  else if (param.getType().equals(ParameterBean.SOAP_STRING)) {
   axisType = org.apache.axis.encoding.XMLType.SOAP_STRING;
  }
  else if (param.getType().equals(ParameterBean.STRING)) {
   axisType = org.apache.axis.encoding.XMLType.XSD_STRING;
  }
  else if (param.getType().equals(ParameterBean.SOAP_VECTOR)) {
   axisType = org.apache.axis.encoding.XMLType.SOAP_VECTOR;
  }
  else if (param.getType().equals(ParameterBean.SOAP_MAP)) {
   axisType = org.apache.axis.encoding.XMLType.SOAP_MAP;
  }
  return axisType;
 }

 /**
  * Any mode string other than exactly IN or INOUT, such as "in" in lower case, ends up as OUT. A
  * null mode throws NullPointerException.
  */
 protected ParameterMode toAxisParameterMode (ParameterBean param) {
  ParameterMode axisParameterMode = null;
  if (param.getParameterMode().equals(ParameterBean.IN_MODE)){
   axisParameterMode = ParameterMode.IN;
  }else if( param.getParameterMode().equals(ParameterBean.INOUT_MODE)){
   axisParameterMode = ParameterMode.INOUT;
  }else{
   axisParameterMode = ParameterMode.OUT;
  }

  return axisParameterMode;
 }

 
}
