/*
 * Spring MVC controller that keeps addresses in an in-memory list and serves listing, edit form,
 * save and remove endpoints under /addresses. IDs come from a counter held in the controller;
 * saving replaces the entry whose ID matches the submitted one in place, or otherwise assigns the
 * next counter value and appends. Every lookup goes through a linear search by ID that returns -1
 * when nothing matches.
 */
package lab7.web;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lab7.model.Address;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.servlet.ModelAndView;

@Controller
@RequestMapping("/addresses")
public class AddressFormController {
	
    /**
     * Next ID to assign; it starts at 0 and only grows, so IDs of removed entries are not handed
     * out again.
     */
    private int runningID = 0;
    
    private List<Address> addresses = new ArrayList<Address>();

    public List<Address> getAddressList() {
        return addresses;
    }

    @RequestMapping(method = { RequestMethod.GET })
    public ModelAndView showAddresses() {
        ModelAndView mv = new ModelAndView();
        mv.setViewName("addresses");
        mv.addObject("addresses", addresses);
        return mv;
    }

    @RequestMapping(value = "/address", method = { RequestMethod.GET })
    public ModelAndView showForm(@RequestParam(value = "id", required = false) Integer id) {
        ModelAndView mv = new ModelAndView();

        // A missing or unknown id falls back to an empty Address, so the form opens for a new
        // entry instead of failing.
        Address address = null;
        if (id != null) {
            int addressPos = getAddressPosById(id);
            if (addressPos >= 0) {
                address = addresses.get(addressPos);
            }
        }

        if (address == null) {
            address = new Address();
        }
        mv.setViewName("addressForm");
        mv.addObject("address", address);
        return mv;
    }

    @RequestMapping(value = "/add", method = { RequestMethod.POST })
    public String processForm(@Valid @ModelAttribute("address") Address address, BindingResult result, Model model) {
        // On validation errors the form view is rendered again with the bound address and its
        // errors, and the list is left untouched.
        if (result.hasErrors()) {
            return "addressForm";
        }
        // The submitted id decides update or insert: with entries 0 and 1, id 1 replaces position
        // 1, while id 7 or a negative id appends with the next counter value.
        int pos = getAddressPosById(address.getId());
        if (pos != -1) { 
            // Removing and then inserting at the same index keeps the edited entry in its place in
            // the list.
            addresses.remove(pos);
            addresses.add(pos, address);
        } else {
            address.setId(runningID++);
            addresses.add(address);
        }
        return "redirect:/addresses";
    }

    @RequestMapping(value = "/remove", method = { RequestMethod.GET })
    public String removeAddress(@RequestParam("id") Integer id) {
        // An unknown id is ignored and the listing is shown as before.
        int addressPos = getAddressPosById(id);
        if (addressPos >= 0) {
            addresses.remove(addressPos);
        }
        return "redirect:/addresses";
    }

    private int getAddressPosById(int id) {
        // Negative ids return -1 at once without scanning the list.
        if (id > -1) {
            for (int i = 0; i < addresses.size(); i++) {
                if (id == addresses.get(i).getId()) {
                    return i;
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

}
