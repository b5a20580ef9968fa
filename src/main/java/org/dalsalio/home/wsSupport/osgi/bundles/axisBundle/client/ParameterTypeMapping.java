/*
 * Pairs a local XML name with a Java bean class. RemoteServiceCallerImpl registers bean serializer
 * and deserializer factories for each one under {urn:BeanService}qualifiedName, so that the class
 * can be sent or received in a call.
 */
package org.dalsalio.home.wsSupport.osgi.bundles.axisBundle.client;

public class ParameterTypeMapping {

 private String qualifiedName = null;
 private Class beanClass = null;
 
 public void setQualifiedName (String qualifiedName){
  this.qualifiedName = qualifiedName;
 }
 public String getQualifiedName (){
  return qualifiedName;
 }
 
 public void setBeanClass (Class beanClass){
  this.beanClass = beanClass;
 }
 public Class getBeanClass (){
  return beanClass;
 }
 
 /**
  * Prints both fields to standard output, writing "nulo" for a null one.
  */
 public void imprimirse(){
  if (this.qualifiedName!=null){
   System.out.println("ParameterTypeMapping, qualifiedName vale: " + this.qualifiedName);
  }else{
   System.out.println("ParameterTypeMapping, qualifiedName vale: nulo");
  }

  if (this.beanClass!=null){
   System.out.println("ParameterTypeMapping, beanClass vale: " + this.beanClass.toString());
  }else{
   System.out.println("ParameterTypeMapping, beanClass vale: nulo");
  }
 }
 
}
