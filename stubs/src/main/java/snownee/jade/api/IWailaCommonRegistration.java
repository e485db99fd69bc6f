// Stand-in for Jade (stubs/): the common registration; the project registers nothing on it.
package snownee.jade.api;

public interface IWailaCommonRegistration {
}
