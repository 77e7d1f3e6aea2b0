/*
 * Mutable bean for one address entry, made of a numeric id plus name, street and city. Each of the
 * three strings is marked so Bean Validation rejects null, empty or whitespace-only values.
 */
package lab7.model;

import javax.validation.constraints.NotBlank;

public class Address {

    /**
     * Stays -1 unless setId is called, for example when a request binds an id parameter.
     */
    private int id = -1;

    @NotBlank
    private String name;

    @NotBlank
    private String street;

    @NotBlank
    private String city;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
